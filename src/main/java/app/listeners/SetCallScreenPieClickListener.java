/*
 * Click handler that saves "pie" as the chosen call screen in CallerPrefs, then has the activity
 * mark that screen selected. The stored colors are left untouched.
 */
package app.listeners;

import android.view.View;

import prefs.CallerPrefs;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallScreenActivity;

public final class SetCallScreenPieClickListener implements View.OnClickListener {

    private final SetCallScreenActivity activity;

    public SetCallScreenPieClickListener(SetCallScreenActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        SetCallScreenActivity a = activity;
        a.getClass();
        // The preference is written before selectScreen runs, so the stored choice is already
        // updated when the activity refreshes.
        CallerPrefs.setCallScreen("pie");
        a.selectScreen("pie");
    }
}
