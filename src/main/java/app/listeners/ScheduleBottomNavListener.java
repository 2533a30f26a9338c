/*
 * Bottom navigation for the schedule screen. Each destination item builds an explicit Intent for
 * its activity and starts it, while the schedule item only shows a toast. Returning true tells the
 * navigation view to mark the item selected. Unknown ids return false and leave the selection
 * unchanged.
 */
package app.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.MainActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.ScheduleCallActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallScreenActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetRingtoneActivity;

public final class ScheduleBottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    private final ScheduleCallActivity activity;

    public ScheduleBottomNavListener(ScheduleCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        ScheduleCallActivity a = activity;
        // The discarded getClass() call only checks that activity is not null.
        a.getClass();
        Intent intent;
        switch (item.getItemId()) {
            case R.id.btm_Home:
                intent = new Intent(a, MainActivity.class);
                break;
            case R.id.btm_ringtone1:
                intent = new Intent(a, SetRingtoneActivity.class);
                break;
            case R.id.btm_schedule:
                
                // This screen's own item starts nothing and only shows a short toast.
                Toast.makeText(a.context, "ScheduleCallActivity", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.btm_screens:
                intent = new Intent(a, SetCallScreenActivity.class);
                break;
            default:
                return false;
        }
        // No intent flags are set and this activity is not finished, so the target opens on top of
        // it.
        a.startActivity(intent);
        return true;
    }
}
