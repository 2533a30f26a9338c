package app.recording;

import app.audio.RecorderObserver;
import app.data.TaskQueue;
import app.tasks.BackgroundTask;

import com.torvaza.fakecallerid.prankcall.fakecall.App;

import java.io.File;
import java.util.ArrayList;

/**
 * Runs on the main thread after FinishTask. It passes callback.recordingDuration to observers;
 * that value stays -1 when saving threw.
 */
public final class FileSaveTask implements Runnable {
    public final RecorderListener.FinishTask callback;
    public final File file;
    public final TaskQueue sink;

    public FileSaveTask(final RecorderListener.FinishTask callback, final File file, final TaskQueue sink) {
        this.callback = callback;
        this.file = file;
        this.sink = sink;
    }

    @Override
    public final void run() {
        final RecorderListener.FinishTask callback = this.callback;
        final RecorderListener outer = callback.owner;
        final Recorder instance = outer.recorder;
        final long recordingDuration = callback.recordingDuration;
        ArrayList<RecorderObserver> listeners = instance.listeners;
        if(!listeners.isEmpty()) {
            for(int i = 0; i < listeners.size(); ++i) {
                listeners.get(i).onRecordSaved(recordingDuration, this.file);
            }
        }

        final Recorder recorder = outer.recorder;
        final float n = (float)recorder.samples.size();
        final int n2 = (int)(1.5f * App.screenWidthDp);
        // This is the same samples-to-bars test as FinishTask.run. With screenWidthDp 400 there
        // are 600 bars, so 601 or more samples post a BackgroundTask instead of resuming.
        if(n / n2 > 1.0f) {
            final BackgroundTask task = new BackgroundTask(1, (Object)callback);
            this.sink.post((Runnable)task);
        }
        else {
            Recorder.resume(recorder);
        }
        // The list is cleared last so the count above still sees this recording's samples. The
        // next recording then starts from an empty list.
        recorder.samples.clear();
    }
}
