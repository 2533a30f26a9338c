/*
 * Reads recording settings from one SharedPreferences file, with a default for each key, and
 * writes the active record. getRecordsOrder returns the codes RecordRepository.getRecords takes.
 */
package app.calls;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.audio.RecordPreferences;

import java.io.File;

/**
 * The recorder's settings, in the same SharedPreferences file as prefs.CallerPrefs. The active
 * record is the caller's voice: setActiveRecord writes both keys together.
 */
public class PreferencesHolder implements RecordPreferences {
    public static final String PREF_FORMAT = "pref_format";
    public final SharedPreferences preferences;

    public PreferencesHolder(Context context) {
        // packageName plus _preferences is the file name Android's default shared preferences use,
        // so values saved through them are read here.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Blocks until the file has been read into memory (the first read waits for it anyway). */
    public void load() {
        preferences.getAll();
    }

    /** 0 = AAC in MPEG-4, 1 = WAV. */
    public int getFormat() {
        return preferences.getInt(PREF_FORMAT, 0);
    }

    public int getSampleRate() {
        // Defaults when unset: 44100 Hz here, 128000 bits per second and two channels below.
        return preferences.getInt("pref_sample_rate", 44100);
    }

    public int getBitrate() {
        return preferences.getInt("pref_bitrate", 128000);
    }

    public int getChannelCount() {
        return preferences.getInt("record_channel_count", 2);
    }

    public int getNamingFormat() {
        return preferences.getInt("pref_naming_format", 0);
    }

    /** Off until set, as the settings screen shows it. */
    public boolean isAskToRename() {
        return preferences.getBoolean("is_ask_rename_after_stop_recording", false);
    }

    public boolean isKeepScreenOn() {
        return preferences.getBoolean("keep_screen_on", false);
    }

    /** 1 = date, 2 = name, 3 = duration. */
    public int getRecordsOrder() {
        // Any stored value other than 2 or 3 sorts by date in getRecords, like the default 1.
        return preferences.getInt("pref_records_order", 1);
    }

    public long getActiveRecord() {
        // -1 means no active record, the same value setActiveRecord stores when clearing.
        return preferences.getLong("active_record", -1);
    }

    /**
     * Makes the record the active one and its file the caller's voice; an id below 0 or no path
     * clears both ("no_voice").
     */
    public void setActiveRecord(long id, String path) {
        // Both setActiveRecord(-1, path) and (7, null) store -1 and no_voice, so the two keys
        // never disagree.
        boolean none = id < 0 || path == null;
        // One editor writes both keys together; caller_voice gets a file URI string built from the
        // path, and apply updates memory at once and writes to disk in the background.
        preferences.edit()
                .putLong("active_record", none ? -1 : id)
                .putString("caller_voice", none ? "no_voice" : Uri.fromFile(new File(path)).toString())
                .apply();
    }
}
