/*
 * Carries the loaded record to the main thread, where it is shown only if a screen is still
 * attached to the presenter when the task runs.
 */
package app.presenter;

import app.data.Record;

import presenters.MainPresenter;
import presenters.RecorderView;

/**
 * Main-thread step of loading the active record: shows its name, duration and waveform.
 */
public final class RecordLoadedTask implements Runnable {
    public final MainPresenter presenter;
    public final Record record;

    public RecordLoadedTask(MainPresenter presenter, Record record) {
        this.presenter = presenter;
        this.record = record;
    }

    @Override
    public void run() {
        RecorderView view = presenter.view;
        if (view != null) {
            view.showRecord(record);
            view.hideProgress();
        }
    }
}
