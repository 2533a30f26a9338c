/*
 * Click handler that saves its screen id in CallerPrefs and asks the activity to select it. It
 * then overwrites the stored primary, accent and secondary colors with fixed hex values.
 */
package app.listeners;

import android.view.View;

import prefs.CallerPrefs;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallScreenActivity;

public final class SetCallScreenS8ClickListener implements View.OnClickListener {

    private final SetCallScreenActivity activity;

    public SetCallScreenS8ClickListener(SetCallScreenActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        SetCallScreenActivity a = activity;
        a.getClass();
        CallerPrefs.setCallScreen("s8");
        a.selectScreen("s8");
        // The colors are written after selectScreen, and primary and secondary receive the same
        // value.
        CallerPrefs.setPrimaryColor("#2812d0");
        CallerPrefs.setAccentColor("#54a9f9");
        CallerPrefs.setSecondaryColor("#2812d0");
    }
}
