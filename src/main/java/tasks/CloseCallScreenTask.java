/*
 * Runnable that calls finish() on the activity it holds, so a call screen can be closed from a
 * posted callback.
 */
package tasks;

import android.app.Activity;

/**
 * Closes a call screen once "Call ended" has been shown (CallActivityOreoAndPie after an end, a
 * reject or a timeout).
 */
public final class CloseCallScreenTask implements Runnable {
    public final Activity target;

    public CloseCallScreenTask(int kind, Activity target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.finish();
    }
}
