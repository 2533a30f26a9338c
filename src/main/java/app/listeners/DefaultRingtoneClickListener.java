/*
 * Marks the system default ringtone as chosen by writing ringtone_type into the shared caller
 * preferences, then confirms with a long toast shown on the activity's hostActivity.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetRingtoneActivity;

import base.ActivityContext;
import prefs.CallerPrefs;

/**
 * Sets the default system ringtone as the selected ringtone for SetRingtoneActivity.
 */
public final class DefaultRingtoneClickListener implements View.OnClickListener {

    public final SetRingtoneActivity activity;

    /**
     * @param activity the owning SetRingtoneActivity
     */
    public DefaultRingtoneClickListener(SetRingtoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityContext ctx = activity;
        ctx.getClass();
        // CallerPrefs.preferences is read statically, so it must be initialised before this click,
        // or edit() fails with a null pointer.
        SharedPreferences prefs = CallerPrefs.preferences;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ringtone_type", "default_ringtone").apply();
        Toast.makeText(ctx.hostActivity, "Default Ringtone Selected", Toast.LENGTH_LONG).show();
    }
}
