package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.HistoryActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.MainActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.ScheduleCallActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallScreenActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetRingtoneActivity;

/**
 * Handles bottom navigation item clicks for HistoryActivity.
 * When a navigation item is selected, starts the corresponding activity.
 */
public final class HistoryNavListener
        implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final HistoryActivity activity;

    /**
     * @param activity the owning HistoryActivity
     */
    public HistoryNavListener(HistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * There is no item for this screen, and Home opens MainActivity. Ids not listed start
     * nothing. This screen stays below the started one.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Context context = activity;
        Intent intent;
        int id = item.getItemId();
        if (id == R.id.btm_Home) {
            intent = new Intent(context, MainActivity.class);
        } else if (id == R.id.btm_schedule) {
            intent = new Intent(context, ScheduleCallActivity.class);
        } else if (id == R.id.btm_ringtone1) {
            intent = new Intent(context, SetRingtoneActivity.class);
        } else if (id == R.id.btm_screens) {
            intent = new Intent(context, SetCallScreenActivity.class);
        } else {
            return false;
        }
        context.startActivity(intent);
        return false;
    }
}
