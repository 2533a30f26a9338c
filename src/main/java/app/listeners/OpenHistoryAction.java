/*
 * Opens the call history screen from the main activity's context whenever the proceed callback
 * runs.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.HistoryActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.MainActivity;

import actions.ProceedCallback;

/**
 * Opens the call history screen.
 */
public final class OpenHistoryAction implements ProceedCallback {

    public final MainActivity activity;

    /**
     * @param activity the owning MainActivity
     */
    public OpenHistoryAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void proceed() {
        // The intent sets no flags, so each proceed() call starts one more history activity.
        Context context = activity.context;
        context.startActivity(new Intent(context, HistoryActivity.class));
    }
}
