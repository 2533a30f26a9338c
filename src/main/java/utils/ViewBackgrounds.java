/*
 * Applies two background resources to two views of an activity in one call.
 */
package utils;

import android.app.Activity;

/**
 * Sets the backgrounds of two views of a screen at once, e.g. the highlighted tile and an
 * unhighlighted one.
 */
public final class ViewBackgrounds {
    private ViewBackgrounds() {
    }

    public static void set(Activity activity, int firstId, int firstBackground, int secondId, int secondBackground) {
        // findViewById returns null for an id that is not in the activity's layout, so both ids
        // must be on the current screen or this throws NullPointerException.
        activity.findViewById(firstId).setBackgroundResource(firstBackground);
        activity.findViewById(secondId).setBackgroundResource(secondBackground);
    }
}
