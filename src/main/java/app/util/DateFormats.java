/*
 * Formats times for the recorder: formatMillis turns durations into clock text, and formatDate
 * renders timestamps in the device locale through a shared static SimpleDateFormat.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats of the recorder: file names (no '/' or ':') and the times it shows.
 */
public final class DateFormats {
    public static final SimpleDateFormat RECORD_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());

    /** "mm:ss" below an hour, "H:mm:ss" from an hour on. */
    public static String formatMillis(long millis) {
        // Only whole seconds count: 3725000 ms gives 3725 s, which is 1 h 2 min 5 s, shown as
        // "1:02:05"; 65000 ms gives "01:05", and 999 ms gives "00:00".
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDate(long time) {
        return DATE_FORMAT.format(new Date(time));
    }
}
