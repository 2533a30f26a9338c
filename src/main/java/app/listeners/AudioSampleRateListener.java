/*
 * Turns the position picked in the sample rate spinner into a rate in Hz, saves it as
 * "pref_sample_rate" and then calls presenter.applySettings. The flow is the same as the bitrate
 * listener: read the presenter, edit its preferences, apply, then trigger the update.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.calls.PreferencesHolder;
import presenters.AudioSettingsPresenter;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.AudioSettingsActivity;

public final class AudioSampleRateListener implements AdapterView.OnItemSelectedListener {

    private final AudioSettingsActivity activity;

    public AudioSampleRateListener(AudioSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        AudioSettingsPresenter presenter = activity.presenter;
        // Position 3 has no case, so it and any position past 4 keep this 44100 default. The
        // resulting order is 8000, 16000, 32000, 44100, 48000.
        int rate = 44100;
        switch (position) {
            case 0: rate = 8000;
                break;
            case 1: rate = 16000;
                break;
            case 2: rate = 32000;
                break;
            case 4: rate = 48000;
                break;
        }
        PreferencesHolder holder = presenter.prefs;
        SharedPreferences.Editor p = holder.preferences.edit();
        p.putInt("pref_sample_rate", rate);
        p.apply();
        presenter.applySettings();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
