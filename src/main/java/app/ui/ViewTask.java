/*
 * Holds a MainPresenter in data and, on the main thread, tells its attached view that processing
 * has started; run never reads kind.
 */
package app.ui;

import presenters.MainPresenter;
import presenters.RecorderView;

/**
 * Main-thread step of loading the active record (kind 1, data a MainPresenter): shows that its
 * waveform is being processed.
 */
public final class ViewTask implements Runnable {
    public final int kind;
    public final Object data;

    public ViewTask(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        // data must be a MainPresenter, or the cast throws; a detached presenter has no view, and
        // nothing is shown.
        RecorderView view = ((MainPresenter) data).view;
        if (view != null) {
            view.showRecordProcessing();
        }
    }
}
