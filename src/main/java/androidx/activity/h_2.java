package androidx.activity;

import android.app.Activity;

/**
 * The app's delayed step of a call screen; kind 3 closes the screen (CallActivityOreoAndPie after
 * an end, a reject or a timeout).
 */
public final class h_2 implements Runnable {
    public final Activity target;

    public h_2(int kind, Activity target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.finish();
    }
}
