/*
 * Passed to the ad gate as its continuation; when the gate confirms, onConfirm finishes the target
 * activity, whichever kind it was built with.
 */
package app.listeners;

import base.BaseActivity;
import callbacks.VoidCallback;

/**
 * Closes a screen once the ad gate lets the user through (History's up, SetCallScreen's back).
 */
public final class AdExitCallback implements VoidCallback {

    public final BaseActivity target;

    /**
     * @param target the screen to close
     * @param kind   0 from HistoryActivity, 1 from SetCallScreenActivity; both close the screen
     */
    public AdExitCallback(BaseActivity target, int kind) {
        this.target = target;
    }

    @Override
    public void onConfirm() {
        target.finish();
    }
}
