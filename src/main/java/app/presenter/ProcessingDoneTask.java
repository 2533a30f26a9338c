/*
 * Reads the presenter's view on each run, so a screen that is no longer attached is skipped while
 * the reload of the active record still starts.
 */
package app.presenter;

import presenters.MainPresenter;
import presenters.RecorderView;

/**
 * Main-thread step after the active record's waveform was processed: hides the processing panel
 * and loads the record again with its waveform.
 */
public final class ProcessingDoneTask implements Runnable {
    public final MainPresenter presenter;

    public ProcessingDoneTask(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        RecorderView view = presenter.view;
        // view is null while no screen is attached, since onStop detaches it, so nothing is hidden
        // then.
        if (view != null) {
            view.hideRecordProcessing();
        }
        presenter.loadActiveRecord();
    }
}
