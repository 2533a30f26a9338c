/*
 * Static getters and setters over a static SharedPreferences field; that field must be set before
 * any call, or the calls throw a NullPointerException. Each setter writes one key with apply,
 * which commits in memory at once and writes to disk in the background.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * The caller settings (name, number, photo, voice, call-screen style and its colours) in the one
 * SharedPreferences file that App.onCreate opens.
 */
public final class CallerPrefs {

    public static SharedPreferences preferences;

    public static String getCallScreen() {
        // Defaults when a key is absent: screen "oreo", name "Unknown", number empty, image
        // "no_image", voice "no_voice".
        return preferences.getString("call_screen", "oreo");
    }

    public static void setCallScreen(String screen) {
        preferences.edit().putString("call_screen", screen).apply();
    }

    /**
     * The keys differ from the method names: setPrimaryColor writes start_color, setSecondaryColor
     * writes center_color, and setAccentColor writes end_color.
     */
    public static void setPrimaryColor(String color) {
        preferences.edit().putString("start_color", color).apply();
    }

    public static void setSecondaryColor(String color) {
        preferences.edit().putString("center_color", color).apply();
    }

    public static void setAccentColor(String color) {
        preferences.edit().putString("end_color", color).apply();
    }

    public static String getCallerName() {
        return preferences.getString("caller_name", "Unknown");
    }

    public static void setCallerName(String name) {
        preferences.edit().putString("caller_name", name).apply();
    }

    public static String getCallerNumber() {
        return preferences.getString("caller_number", "");
    }

    public static void setCallerNumber(String number) {
        preferences.edit().putString("caller_number", number).apply();
    }

    public static String getCallerImage() {
        // "no_image" is the value ImageLoader.showCallerImage treats as keeping the default
        // picture.
        return preferences.getString("caller_image", "no_image");
    }

    public static String getCallerVoice() {
        return preferences.getString("caller_voice", "no_voice");
    }
}
