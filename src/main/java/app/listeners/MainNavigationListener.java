/*
 * Routes bottom navigation taps on the main screen: Home only shows a toast, three other items
 * each open their own screen, and unknown ids are ignored.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.MainActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.ScheduleCallActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallScreenActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetRingtoneActivity;

/**
 * Handles bottom navigation item clicks for MainActivity.
 * When a navigation item is selected, starts the corresponding activity;
 * the Home item only shows a toast.
 */
public final class MainNavigationListener
        implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    /**
     * @param activity the owning MainActivity
     */
    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Context context = activity;
        Intent intent;
        int id = item.getItemId();
        // Home starts nothing and returns true, so the bar marks it as selected.
        if (id == R.id.btm_Home) {
            Toast.makeText(context, "Home", Toast.LENGTH_SHORT).show();
            return true;
        } else if (id == R.id.btm_schedule) {
            intent = new Intent(context, ScheduleCallActivity.class);
        } else if (id == R.id.btm_ringtone1) {
            intent = new Intent(context, SetRingtoneActivity.class);
        } else if (id == R.id.btm_screens) {
            intent = new Intent(context, SetCallScreenActivity.class);
        } else {
            // An id outside the four known items starts nothing and returns false.
            return false;
        }
        // The intent sets no flags, so a new activity is started on every tap, even when the same
        // item is tapped twice.
        context.startActivity(intent);
        // Returning false after a launch tells the bottom navigation view not to mark the tapped
        // item as selected, so the highlight does not move to it.
        return false;
    }
}
