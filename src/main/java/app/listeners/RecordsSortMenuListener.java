package app.listeners;

import android.content.SharedPreferences;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.calls.PreferencesHolder;
import presenters.RecordsPresenter;
import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.RecordsActivity;

/**
 * Stores the chosen records sort order and reloads the list.
 */
public final class RecordsSortMenuListener implements PopupMenu.OnMenuItemClickListener {

    private final RecordsActivity activity;

    public RecordsSortMenuListener(RecordsActivity activity) {
        this.activity = activity;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        RecordsPresenter presenterContract = activity.presenter;
        // Sort codes are date 1, name 2, duration 3. -1 marks an unrecognised item, and nothing is
        // written for it.
        int newValue = -1;
        switch (item.getItemId()) {
            case R.id.menu_date:
                newValue = 1;
                break;
            case R.id.menu_duration:
                newValue = 3;
                break;
            case R.id.menu_name:
                newValue = 2;
        }
        if (newValue >= 0) {
            RecordsPresenter p = ((RecordsPresenter) presenterContract);
            PreferencesHolder h = (PreferencesHolder) p.prefs;
            SharedPreferences.Editor pe = h.preferences.edit();
            pe.putInt("pref_records_order", newValue);
            pe.apply();
            // The view is cleared before loading, so the reload starts from an empty list.
            p.view.clearRecords();
            p.loadRecords();
            // Returns false whether or not an item matched.
            return false;
        }
        return false;
    }
}
