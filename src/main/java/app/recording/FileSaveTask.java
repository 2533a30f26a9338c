package app.recording;

import app.audio.RecorderObserver;
import app.data.TaskQueue;
import app.tasks.BackgroundTask;

import com.torvaza.fakecallerid.prankcall.fakecall.App;

import java.io.File;
import java.util.ArrayList;

/**
 * Runs on the main thread after FinishTask. It passes callback.recordId to observers;
 * that value stays -1 when saving threw.
 */
public final class FileSaveTask implements Runnable {
    public final RecorderListener.FinishTask callback;
    public final File file;
    public final TaskQueue processingTasks;

    public FileSaveTask(final RecorderListener.FinishTask callback, final File file, final TaskQueue processingTasks) {
        this.callback = callback;
        this.file = file;
        this.processingTasks = processingTasks;
    }

    @Override
    public final void run() {
        final RecorderListener.FinishTask callback = this.callback;
        final RecorderListener outer = callback.owner;
        final Recorder instance = outer.recorder;
        final long recordId = callback.recordId;
        ArrayList<RecorderObserver> observers = instance.observers;
        if(!observers.isEmpty()) {
            for(int i = 0; i < observers.size(); ++i) {
                observers.get(i).onRecordSaved(recordId, this.file);
            }
        }

        final Recorder recorder = outer.recorder;
        final float sampleCount = (float)recorder.samples.size();
        final int barCount = (int)(1.5f * App.screenWidthDp);
        // This is the same samples-to-bars test as FinishTask.run. With screenWidthDp 400 there
        // are 600 bars, so 601 or more samples post a BackgroundTask instead of notifying at once.
        if(sampleCount / barCount > 1.0f) {
            final BackgroundTask task = new BackgroundTask(1, callback);
            this.processingTasks.post(task);
        }
        else {
            Recorder.notifySaveCompleted(recorder);
        }
        // The list is cleared last so the count above still sees this recording's samples. The
        // next recording then starts from an empty list.
        recorder.samples.clear();
    }
}
