/*
 * Writes the state of a settings switch into the presenter's shared preferences under the key
 * is_ask_rename_after_stop_recording, each time the switch changes.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.AudioSettingsActivity;

import presenters.AudioSettingsPresenter;

/** Persists the "ask rename after stop" preference. */
public final class AskRenameAfterStopCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AudioSettingsActivity activity;

    public AskRenameAfterStopCheckListener(AudioSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The preferences are reached through the activity's presenter, so that presenter must be
        // set before the switch first fires.
        AudioSettingsPresenter presenter = activity.presenter;
        SharedPreferences prefs = presenter.prefs.preferences;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_ask_rename_after_stop_recording", isChecked);
        editor.apply();
    }
}
