package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.AudioSettingsActivity;

import presenters.AudioSettingsPresenter;

/** Persists the new record channel count whenever the record-channel toggle is changed. */
public final class RecordChannelCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AudioSettingsActivity activity;

    public RecordChannelCheckListener(AudioSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AudioSettingsPresenter presenter = activity.presenter;
        SharedPreferences prefs = presenter.prefs.preferences;
        SharedPreferences.Editor editor = prefs.edit();
        // Checked means 2 channels (stereo), unchecked means 1 (mono).
        int channelCount = isChecked ? 2 : 1;
        editor.putInt("record_channel_count", channelCount);
        // apply() updates the in-memory values at once, so anything applySettings() reads from
        // these preferences already sees the new count.
        editor.apply();
        presenter.applySettings();
    }
}
