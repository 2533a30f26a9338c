/*
 * Stores the screen key, updates the activity's selection, then writes three colour preferences,
 * each with its own asynchronous apply.
 */
package listeners;

import android.view.View;

import prefs.CallerPrefs;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallScreenActivity;

/**
 * Selects the "oppo" call screen and sets its colours.
 */
public final class SetCallScreenOppoClickListener implements View.OnClickListener {

    private final SetCallScreenActivity activity;

    public SetCallScreenOppoClickListener(SetCallScreenActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The same literal goes to the preferences and to selectScreen, so the two must change
        // together.
        CallerPrefs.setCallScreen("oppo");
        activity.selectScreen("oppo");
        // Primary and secondary are set to the same value.
        CallerPrefs.setPrimaryColor("#0f7a3c");
        CallerPrefs.setAccentColor("#a8e063");
        CallerPrefs.setSecondaryColor("#0f7a3c");
    }
}
