/*
 * Maps the position picked in the bitrate spinner on the audio settings screen to a bitrate value
 * and stores it in shared preferences under "pref_bitrate". It then asks the settings presenter to
 * apply the settings. The presenter's preference holder is the shared state, and the editor write
 * is applied before applySettings is called.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.calls.PreferencesHolder;
import presenters.AudioSettingsPresenter;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.AudioSettingsActivity;

public final class AudioBitrateListener implements AdapterView.OnItemSelectedListener {

    private final AudioSettingsActivity activity;

    public AudioBitrateListener(AudioSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        AudioSettingsPresenter presenter = activity.presenter;
        // Any position outside 0 to 4 keeps this default, which is the same as case 1, so position
        // 7 stores 48000.
        int value = 48000;
        switch (position) {
            case 0: value = 24000;
                break;
            case 1: value = 48000;
                break;
            case 2: value = 96000;
                break;
            case 3: value = 128000;
                break;
            case 4: value = 192000;
                break;
        }
        PreferencesHolder holder = presenter.prefs;
        SharedPreferences.Editor p = holder.preferences.edit();
        p.putInt("pref_bitrate", value);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously,
        // without reporting failures.
        p.apply();
        presenter.applySettings();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
