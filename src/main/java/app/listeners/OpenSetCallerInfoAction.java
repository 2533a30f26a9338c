/*
 * Opens the caller-info screen from the main activity's context whenever its proceed callback
 * runs.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.MainActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallerInfoActivity;

import actions.ProceedCallback;

/**
 * Opens the SetCallerInfo screen from MainActivity.
 */
public final class OpenSetCallerInfoAction implements ProceedCallback {

    public final MainActivity activity;

    /**
     * @param activity the owning MainActivity
     */
    public OpenSetCallerInfoAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void proceed() {
        // The intent carries no extras or flags, so each call opens a fresh caller-info screen
        // with no data from the main screen.
        Context context = activity.context;
        context.startActivity(new Intent(context, SetCallerInfoActivity.class));
    }
}
