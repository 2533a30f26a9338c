/*
 * Runnable that, given a MainPresenter as data, removes that presenter's current record from the
 * repository and from the preferences, then hands the presenter to the main thread.
 */
package presenters;

import app.compat.MainThreadTask;
import app.data.Record;
import app.util.UiMediaUtil;

/**
 * A task for a MainPresenter's loading thread: deletes the record the recorder screen shows (row
 * and file), which is the active record, so the caller's voice goes back to "no_voice"; then the
 * screen shows no record.
 */
public final class DeleteActiveRecordTask implements Runnable {
    public final int kind;
    public final Object data;

    public DeleteActiveRecordTask(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        // data must be a MainPresenter; anything else throws ClassCastException here.
        MainPresenter presenter = (MainPresenter) data;
        Record record = presenter.record;
        if (record != null) {
            presenter.localRepository.deleteRecord(record.id);
            // -1 with a null path is the no-active-record value, the same activeId RecordsView
            // reads as none.
            presenter.prefs.setActiveRecord(-1, null);
            presenter.record = null;
        }
        // Posted even when record was null.
        UiMediaUtil.postToMainThread(new MainThreadTask(2, presenter));
    }
}
