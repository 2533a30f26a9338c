/*
 * Writes each setting straight into the preferences, then applySettings reloads the cached copy.
 * setFormatMode also updates the bitrate row when a view is attached.
 */
package presenters;

import app.calls.PreferencesHolder;

import contracts.AudioSettingsContract;

import core.AudioSettingsView;
import core.BackgroundThread;

/**
 * The audio settings screen's presenter, shared through App.container. The screen's listeners
 * write the recording preferences through prefs; the view is attached only while the screen is
 * started.
 */
public class AudioSettingsPresenter implements AudioSettingsContract {
    /**
     * Null while the screen is not started; setFormatMode checks for that before touching it.
     */
    public AudioSettingsView view;
    public final BackgroundThread tasks;
    public final PreferencesHolder prefs;

    public AudioSettingsPresenter(BackgroundThread tasks, PreferencesHolder prefs) {
        this.tasks = tasks;
        this.prefs = prefs;
    }

    /** 0 names records "Record-N", 1 names them from the date (FileUtil.createRecordingName). */
    @Override
    public void setNamingFormat(int namingFormat) {
        prefs.preferences.edit().putInt("pref_naming_format", namingFormat).apply();
    }

    /** 0 = AAC in MPEG-4, 1 = WAV, which has no bitrate to choose. */
    @Override
    public void setFormatMode(int format) {
        prefs.preferences.edit().putInt(PreferencesHolder.PREF_FORMAT, format).apply();
        if (view != null) {
            // Only the value 1 hides the bitrate: 0 shows it, and so does any other value.
            if (format == 1) {
                view.hideBitrate();
            } else {
                view.showBitrate();
            }
        }
    }

    /** Reloads the cached values after a listener stored a new one. */
    @Override
    public void applySettings() {
        prefs.load();
    }
}
