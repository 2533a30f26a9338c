/*
 * run reads only data: a FinishTask with a negative recordId leads to the failure task, and any
 * other id leads to the completion notice for Recorder.instance; both go to the main thread.
 */
package app.tasks;

import app.recording.NotifyTask;
import app.recording.Recorder;
import app.recording.RecorderListener;
import app.recording.RecorderTask;
import app.util.UiMediaUtil;

/**
 * Second-queue step after a long recording was stored (kind 1, data its FinishTask): tells the
 * observers on the main thread that saving completed (NotifyTask kind 0), or that it failed
 * (RecorderTask kind 0) when no record id came back.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object data;

    public BackgroundTask(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        // The cast throws ClassCastException if data holds anything other than a FinishTask.
        RecorderListener.FinishTask task = (RecorderListener.FinishTask) data;
        if (task.recordId < 0) {
            UiMediaUtil.postToMainThread(new RecorderTask(0, task));
        } else {
            UiMediaUtil.postToMainThread(new NotifyTask(0, Recorder.instance));
        }
    }
}
