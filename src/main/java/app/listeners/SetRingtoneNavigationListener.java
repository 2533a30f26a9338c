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

import base.BaseActivity;

/**
 * Handles bottom navigation item clicks in the ringtone settings screen.
 * Navigates to MainActivity (Home), ScheduleCallActivity (Schedule), or
 * SetCallScreenActivity (Call Screen).
 *
 * <p>The ringtone item only shows a toast.
 */
public final class SetRingtoneNavigationListener
        implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * The field is typed as BaseActivity, but onNavigationItemSelected casts it to
     * SetRingtoneActivity, so any other target throws ClassCastException on the first tap.
     */
    public final BaseActivity target;

    /**
     * @param target the owning SetRingtoneActivity
     */
    public SetRingtoneNavigationListener(BaseActivity target) {
        this.target = target;
    }

    /**
     * Ringtone is this screen, so it only shows a toast. Home, Schedule and Screens start their
     * activity, and unknown ids are ignored.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        SetRingtoneActivity activity = (SetRingtoneActivity) target;
        Intent intent;
        int id = item.getItemId();
        if (id == R.id.btm_Home) {
            intent = new Intent(activity, MainActivity.class);
        } else if (id == R.id.btm_schedule) {
            intent = new Intent(activity, ScheduleCallActivity.class);
        } else if (id == R.id.btm_screens) {
            intent = new Intent(activity, SetCallScreenActivity.class);
        } else if (id == R.id.btm_ringtone1) {
            Toast.makeText(activity, "SetRingtoneActivity", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            return false;
        }
        // This activity is not finished, so it stays below the started screen.
        activity.startActivity(intent);
        return true;
    }
}
