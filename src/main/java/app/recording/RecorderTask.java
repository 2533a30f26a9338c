/*
 * Runs one of two deferred presenter steps as a Runnable. The loading step reads the active id
 * from the preferences, fetches the record, posts it to the main thread, and processes it in place
 * if it is not yet processed. The progress, completion and error tasks are all posted to the main
 * thread while this method keeps running. A data object whose type does not match kind throws
 * ClassCastException.
 */
package app.recording;

import app.compat.MainThreadTask;
import app.data.Record;
import app.data.RecordRepository;
import app.events.SaveErrorEvent;
import app.presenter.ProcessingDoneTask;
import app.presenter.RecordLoadedTask;
import app.listeners.DelayedActionTask;
import app.ui.ViewTask;
import app.util.UiMediaUtil;

import com.torvaza.fakecallerid.prankcall.fakecall.App;

import presenters.MainPresenter;

import java.io.IOException;

/**
 * For kind 0, data is a FinishTask whose owner reports a SaveErrorEvent. Any other kind treats
 * data as a MainPresenter and loads its active record.
 */
public final class RecorderTask implements Runnable {
    public final int kind;
    public final Object data;

    public RecorderTask(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                RecorderListener.FinishTask task = (RecorderListener.FinishTask)this.data;
                task.owner.onEvent(new SaveErrorEvent());
                return;
            }
        }
        Object obj = this.data;
        // When no active record is stored, the default -1 is used; the long is narrowed to int for
        // getRecord.
        int id = (int)((MainPresenter)obj).prefs.preferences
                .getLong("active_record", -1L);
        RecordRepository repository = ((MainPresenter)obj).localRepository;
        Record record = repository.getRecord(id);
        MainPresenter presenter = (MainPresenter)obj;
        presenter.record = record;
        if(record != null) {
            presenter.duration = record.duration;
            // duration is in microseconds, so 30,000,000 gives dur 30.0 seconds for scaleForWidth.
            float dur = (float)presenter.duration / 1000000.0f;
            presenter.scaledWidth = App.scaleForWidth(dur);
            UiMediaUtil.postToMainThread(new RecordLoadedTask(presenter, record));
            // processing is set before processRecord runs, so a run that sees it already set skips
            // processing.
            if(!record.processed && !presenter.processing) {
                try {
                    // With no view attached, nothing is processed and processing is reset to false
                    // below.
                    if(presenter.view != null) {
                        UiMediaUtil.postToMainThread(new ViewTask(1, presenter));
                        presenter.processing = true;
                        presenter.localRepository.processRecord(record.id);
                        UiMediaUtil.postToMainThread(new ProcessingDoneTask(presenter));
                    }
                }
                catch(IllegalStateException | IOException | OutOfMemoryError e) {
                    // Failures post DelayedActionTask, which shows the error, instead of
                    // propagating. Either way, processing is reset afterwards.
                    UiMediaUtil.postToMainThread(new DelayedActionTask(1, presenter));
                }
                presenter.processing = false;
            }
        }
        else {
            UiMediaUtil.postToMainThread(new MainThreadTask(2, obj));
        }
    }
}
