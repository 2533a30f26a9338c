/*
 * Opens the advanced settings screen when its proceed callback is invoked, starting it from the
 * main activity's context field.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.AdvanceSettingsActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.MainActivity;

import actions.ProceedCallback;

/**
 * Opens the AdvanceSettings screen from MainActivity.
 */
public final class OpenAdvanceSettingsAction implements ProceedCallback {

    public final MainActivity activity;

    /**
     * @param activity the owning MainActivity
     */
    public OpenAdvanceSettingsAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void proceed() {
        // No extras are passed, so the settings screen starts without data from the main screen.
        Context context = activity.context;
        context.startActivity(new Intent(context, AdvanceSettingsActivity.class));
    }
}
