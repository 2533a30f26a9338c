/*
 * Stores the screen key in CallerPrefs, updates the activity's selection, then writes three colour
 * preferences. Each write is a separate asynchronous apply.
 */
package listeners;

import android.view.View;

import prefs.CallerPrefs;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallScreenActivity;

/**
 * Selects the "a50_70_80" call screen and sets its colours.
 */
public final class SetCallScreenA50ClickListener implements View.OnClickListener {

    private final SetCallScreenActivity activity;

    public SetCallScreenA50ClickListener(int kind, SetCallScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The same literal goes both to the preferences and to selectScreen, so the two must be
        // changed together.
        CallerPrefs.setCallScreen("a50_70_80");
        activity.selectScreen("a50_70_80");
        // Primary and secondary are set to the same value.
        CallerPrefs.setPrimaryColor("#1247d0");
        // The accent is the only colour that differs from the other two here.
        CallerPrefs.setAccentColor("#54f9e1");
        CallerPrefs.setSecondaryColor("#1247d0");
    }
}
