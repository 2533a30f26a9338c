/*
 * A single Runnable carries two delayed actions, chosen by taskType. Type 0 finishes the call
 * activity passed as target. Any other type reports a waveform processing error on the presenter's
 * view. Because target is untyped, each caller must pair the type with the matching object.
 */
package app.listeners;

import presenters.MainPresenter;
import presenters.RecorderView;
import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallActivitySAMSUNG;

public final class DelayedActionTask implements Runnable {

    private final int taskType;
    private final Object target;

    public DelayedActionTask(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    public final void run() {
        switch (taskType) {
            case 0:
                ((CallActivitySAMSUNG) target).finish();
                break;
            // Every other taskType expects a MainPresenter. A different target type throws
            // ClassCastException.
            default:
                MainPresenter p = (MainPresenter) target;
                RecorderView v = p.view;
                // With no view attached, nothing is hidden or shown.
                if (v != null) {
                    v.hideProgress();
                    p.view.showError(R.string.error_process_waveform);
                    break;
                }
                break;
        }
    }
}
