/*
 * A Runnable for the main thread that tells a MainPresenter's view to show no record.
 */
package app.compat;

import presenters.MainPresenter;
import presenters.RecorderView;

/**
 * Main-thread step of loading the active record (kind 2, data a MainPresenter): there is no
 * active record, so the screen shows none.
 */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object data;

    public MainThreadTask(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        // data must be a MainPresenter or the cast throws; nothing happens while the presenter's
        // view is null.
        RecorderView view = ((MainPresenter) data).view;
        if (view != null) {
            view.showNoRecord();
        }
    }
}
