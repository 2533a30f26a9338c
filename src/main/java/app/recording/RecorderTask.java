package app.recording;

import app.calls.PreferencesHolder;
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
 * data as a WaveformPresenter and loads its active record.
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
        // The active id is stored as a long and narrowed to int. It is -1 when unset, and is
        // passed to getRecord as is.
        int id = (int)((PreferencesHolder)((MainPresenter)obj).prefs).preferences
                .getLong("active_record", -1L);
        RecordRepository fileStore = ((MainPresenter)obj).localRepository;
        Record record = fileStore.getRecord(id);
        MainPresenter wf = (MainPresenter)obj;
        wf.record = record;
        if(record != null) {
            wf.duration = record.duration;
            // duration is in microseconds, so 90,000,000 gives 90.0 seconds for scaleForWidth.
            float dur = (float)wf.duration / 1000000.0f;
            wf.scaledWidth = App.scaleForWidth(dur);
            UiMediaUtil.postToMainThread(new RecordLoadedTask((MainPresenter)obj, record));
            // Processing runs only for an unprocessed record, and only while processing is not
            // already set.
            if(!record.processed && !((MainPresenter)obj).processing) {
                try {
                    // Without a view nothing is processed, but processing is still reset to false
                    // below.
                    if(((MainPresenter)obj).view != null) {
                        UiMediaUtil.postToMainThread(new ViewTask(1, (Object)((MainPresenter)obj)));
                        ((MainPresenter)obj).processing = true;
                        ((RecordRepository)((MainPresenter)obj).localRepository).processRecord(record.id);
                        UiMediaUtil.postToMainThread(new ProcessingDoneTask((MainPresenter)obj));
                    }
                }
                catch(IllegalStateException | IOException | OutOfMemoryError e) {
                    // Failures post ProcessingFailedTask instead of propagating. Either way,
                    // processing is reset afterwards.
                    UiMediaUtil.postToMainThread(new DelayedActionTask(1, (MainPresenter)obj));
                }
                ((MainPresenter)obj).processing = false;
            }
        }
        else {
            // When no record is found, MainThreadTask kind 2 is posted instead of
            // RecordLoadedTask.
            UiMediaUtil.postToMainThread(new MainThreadTask(2, obj));
        }
    }
}
