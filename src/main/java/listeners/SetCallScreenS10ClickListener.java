/*
 * Stores the screen key, updates the activity's selection, then writes three colour preferences,
 * each with its own apply.
 */
package listeners;

import android.view.View;

import prefs.CallerPrefs;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallScreenActivity;

/**
 * Selects the "s10" call screen and sets its colours.
 */
public final class SetCallScreenS10ClickListener implements View.OnClickListener {

    private final SetCallScreenActivity activity;

    public SetCallScreenS10ClickListener(SetCallScreenActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The same literal goes to the preferences and to selectScreen, so the two must change
        // together.
        CallerPrefs.setCallScreen("s10");
        activity.selectScreen("s10");
        // Primary and secondary are set to the same value.
        CallerPrefs.setPrimaryColor("#d0122b");
        CallerPrefs.setAccentColor("#f9a354");
        CallerPrefs.setSecondaryColor("#d0122b");
    }
}
