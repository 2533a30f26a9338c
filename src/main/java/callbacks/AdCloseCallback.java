/*
 * Closes the schedule screen once the ad gate lets the user continue; it holds that screen from
 * construction.
 */
package callbacks;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.ScheduleCallActivity;

/**
 * The ad continuation of the schedule screen's "up": closes the screen.
 */
public final class AdCloseCallback implements VoidCallback {
    public final ScheduleCallActivity activity;

    public AdCloseCallback(ScheduleCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
