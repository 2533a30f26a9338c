/*
 * Stores the screen key, updates the activity's selection, then writes three colour preferences,
 * each with its own apply.
 */
package listeners;

import android.view.View;

import prefs.CallerPrefs;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallScreenActivity;

/**
 * Selects the "s9" call screen and sets its colours.
 */
public final class SetCallScreenS9ClickListener implements View.OnClickListener {

    private final SetCallScreenActivity activity;

    public SetCallScreenS9ClickListener(SetCallScreenActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The same literal goes to the preferences and to selectScreen, so the two must change
        // together.
        CallerPrefs.setCallScreen("s9");
        activity.selectScreen("s9");
        // Primary and secondary are set to the same value.
        CallerPrefs.setPrimaryColor("#12d02d");
        CallerPrefs.setAccentColor("#35ddd3");
        CallerPrefs.setSecondaryColor("#12d02d");
    }
}
