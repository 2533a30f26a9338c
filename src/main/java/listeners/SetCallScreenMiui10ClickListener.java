/*
 * Stores the screen key and updates the activity's selection. Unlike the coloured screens, it
 * leaves the stored colours as they were.
 */
package listeners;

import android.view.View;

import prefs.CallerPrefs;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallScreenActivity;

/**
 * Selects the "xiaomi_miui_10" call screen.
 */
public final class SetCallScreenMiui10ClickListener implements View.OnClickListener {

    private final SetCallScreenActivity activity;

    public SetCallScreenMiui10ClickListener(SetCallScreenActivity activity, int kind) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The same literal goes to the preferences and to selectScreen, so change both together.
        CallerPrefs.setCallScreen("xiaomi_miui_10");
        activity.selectScreen("xiaomi_miui_10");
    }
}
