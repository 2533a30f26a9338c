package app.listeners;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.CharacterSelectionActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.MainActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.ScheduleCallActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallScreenActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetRingtoneActivity;

/**
 * Handles bottom navigation item clicks for CharacterSelectionActivity: each item starts its
 * screen, unknown ids are ignored.
 */
public final class NavigationItemListener
        implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final CharacterSelectionActivity activity;

    public NavigationItemListener(CharacterSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;
        int id = item.getItemId();
        if (id == R.id.btm_Home) {
            intent = new Intent(activity, MainActivity.class);
        } else if (id == R.id.btm_ringtone1) {
            intent = new Intent(activity, SetRingtoneActivity.class);
        } else if (id == R.id.btm_schedule) {
            intent = new Intent(activity, ScheduleCallActivity.class);
        } else if (id == R.id.btm_screens) {
            intent = new Intent(activity, SetCallScreenActivity.class);
        } else {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
