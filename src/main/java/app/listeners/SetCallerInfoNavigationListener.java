/*
 * Routes bottom navigation taps to the home, ringtone, schedule or call screen activity, starting
 * the matching screen and reporting the tap as handled.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.MainActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.ScheduleCallActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallScreenActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallerInfoActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetRingtoneActivity;

/**
 * Handles bottom navigation item clicks for SetCallerInfoActivity.
 * HistoryActivity, AdvanceSettingsActivity and CharacterSelectionActivity navigate the same way.
 * When a navigation item is selected, starts the corresponding activity.
 */
public final class SetCallerInfoNavigationListener
        implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Typed as a plain Activity rather than one screen class, so any activity with the same bottom
     * bar can pass itself in. It also serves as the context for each intent.
     */
    public final Activity activity;

    /**
     * @param activity the owning SetCallerInfoActivity
     */
    public SetCallerInfoNavigationListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Context context = activity;
        Intent intent;
        int id = item.getItemId();
        if (id == R.id.btm_Home) {
            intent = new Intent(context, MainActivity.class);
        } else if (id == R.id.btm_ringtone1) {
            intent = new Intent(context, SetRingtoneActivity.class);
        } else if (id == R.id.btm_schedule) {
            intent = new Intent(context, ScheduleCallActivity.class);
        } else if (id == R.id.btm_screens) {
            intent = new Intent(context, SetCallScreenActivity.class);
        } else {
            // An unknown id starts nothing and returns false, so the bar leaves its current
            // selection as it is.
            return false;
        }
        context.startActivity(intent);
        // Returning true after the launch lets the bar mark the tapped item as selected.
        return true;
    }
}
