/*
 * Handles the sort popup on the records screen. It maps the chosen menu item to a sort code and
 * stores it as "pref_records_order". It then clears the records shown by the view and reloads them
 * through the presenter.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.MenuItem;
import android.widget.PopupMenu;

import presenters.RecordsPresenter;
import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.RecordsActivity;

public final class RecordsSortMenuListener implements PopupMenu.OnMenuItemClickListener {

    private final RecordsActivity activity;

    public RecordsSortMenuListener(RecordsActivity activity) {
        this.activity = activity;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        RecordsPresenter presenter = activity.presenter;
        // -1 marks an item with no sort code, which saves and reloads nothing. The codes are date
        // 1, name 2 and duration 3.
        int order = -1;
        switch (item.getItemId()) {
            case R.id.menu_date:
                order = 1;
                break;
            case R.id.menu_duration:
                order = 3;
                break;
            case R.id.menu_name:
                order = 2;
        }
        if (order >= 0) {
            SharedPreferences.Editor editor = presenter.prefs.preferences.edit();
            editor.putInt("pref_records_order", order);
            editor.apply();
            // Clearing before loading means the list is rebuilt from empty in the new order.
            presenter.view.clearRecords();
            presenter.loadRecords();
            // Both paths return false, reporting the click as not consumed.
            return false;
        }
        return false;
    }
}
