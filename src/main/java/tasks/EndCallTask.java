/*
 * Runnable holding one call-screen activity and finishing that activity when run, so closing can
 * be queued as a posted task.
 */
package tasks;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallXIAOMI_MIUI_Activity;

/**
 * Closes the MIUI call screen once "Call ended" has been shown (after an end or a reject).
 */
public final class EndCallTask implements Runnable {
    public final CallXIAOMI_MIUI_Activity activity;

    public EndCallTask(CallXIAOMI_MIUI_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
