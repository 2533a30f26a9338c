/*
 * Stores the screen key and updates the activity's selection. It leaves the stored colours as they
 * were.
 */
package listeners;

import android.view.View;

import prefs.CallerPrefs;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallScreenActivity;

/**
 * Selects the "xiaomi_miui_9" call screen.
 */
public final class SetCallScreenMiui9ClickListener implements View.OnClickListener {

    private final SetCallScreenActivity activity;

    public SetCallScreenMiui9ClickListener(SetCallScreenActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // The same literal goes to the preferences and to selectScreen, so change both together.
        CallerPrefs.setCallScreen("xiaomi_miui_9");
        activity.selectScreen("xiaomi_miui_9");
    }
}
