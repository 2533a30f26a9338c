/*
 * Saves the keep_screen_on switch state to the settings presenter's shared preferences whenever
 * the switch changes.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.AudioSettingsActivity;

import presenters.AudioSettingsPresenter;

/** Persists the "keep screen on" preference. */
public final class KeepScreenOnCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AudioSettingsActivity activity;

    public KeepScreenOnCheckListener(AudioSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AudioSettingsPresenter presenter = activity.presenter;
        SharedPreferences prefs = presenter.prefs.preferences;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("keep_screen_on", isChecked);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so later reads see the new value without blocking the UI thread.
        editor.apply();
    }
}
