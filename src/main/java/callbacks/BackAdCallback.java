/*
 * onConfirm finishes the ScheduleCallActivity given to the second constructor; the
 * NativeItemAdView constructor stores no screen.
 */
package callbacks;

import com.lw.internalmarkiting.ads.views.NativeItemAdView;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.ScheduleCallActivity;

/**
 * The ad continuation of the schedule screen's Back: closes the screen. NativeItemAdView also
 * hands it to its ad loader as the native-ad callback, which the stand-in loader never calls.
 */
public class BackAdCallback implements VoidCallback {
    public final ScheduleCallActivity activity;

    public BackAdCallback(NativeItemAdView view) {
        this.activity = null;
    }

    public BackAdCallback(ScheduleCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
