/*
 * Receives encoder callbacks and passes each one on to the Recorder's observers, and also appends
 * every progress amplitude to the recorder's samples. When a recording finishes, it marks the
 * recorder as saving and hands the file to FinishTask on the recording queue. FinishTask stores
 * the file, with a downsampled waveform when there are more samples than screen bars, and makes it
 * the active record. It then posts FileSaveTask to the main thread, which reports the record id
 * and either completes the save or defers the rest to processingTasks.
 */
package app.recording;

import app.audio.RecorderCallback;
import app.audio.RecorderObserver;
import app.data.TaskQueue;
import app.events.RecorderEvent;
import app.util.UiMediaUtil;

import com.torvaza.fakecallerid.prankcall.fakecall.App;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class RecorderListener implements RecorderCallback {
    public final Recorder recorder;
    public final TaskQueue processingTasks;

    @Override
    public final void onEvent(final RecorderEvent event) {
        final Recorder recorder = this.recorder;
        final ArrayList<RecorderObserver> observers = recorder.observers;
        // Observers are walked by index over the live list, so an observer added during a callback
        // is also called in the same pass.
        if(!observers.isEmpty()) {
            for(int i = 0; i < observers.size(); ++i) {
                observers.get(i).onRecorderEvent(event);
            }
        }
    }

    @Override
    public final void onStart() {
        final Recorder recorder = this.recorder;
        ArrayList<RecorderObserver> observers = recorder.observers;
        if(!observers.isEmpty()) {
            for(int i = 0; i < observers.size(); ++i) {
                observers.get(i).onStarted();
            }
        }
    }

    @Override
    public final void onPause() {
        final Recorder recorder = this.recorder;
        ArrayList<RecorderObserver> observers = recorder.observers;
        if(!observers.isEmpty()) {
            for(int i = 0; i < observers.size(); ++i) {
                observers.get(i).onPaused();
            }
        }
    }

    @Override
    public final void onProgress(final int amp, final long ms) {
        final Recorder recorder = this.recorder;
        final ArrayList<RecorderObserver> observers = recorder.observers;
        if(!observers.isEmpty()) {
            for(int i = 0; i < observers.size(); ++i) {
                observers.get(i).onProgressChanged(amp, ms);
            }
        }
        // The amplitude is stored after observers have seen it; the number of stored samples later
        // decides whether FinishTask builds a waveform.
        recorder.samples.add(amp);
    }

    @Override
    public final void onFinished(final File file) {
        final Recorder recorder = this.recorder;
        // saving is set before observers are told. Recorder.notifySaveCompleted clears it again
        // once saving completes.
        recorder.saving = true;
        ArrayList<RecorderObserver> observers = recorder.observers;
        if(!observers.isEmpty()) {
            for(int i = 0; i < observers.size(); ++i) {
                observers.get(i).onStopped();
            }
        }
        final FinishTask finishTask = new FinishTask(this, file);
        // Saving runs on recordingTasks, not on the encoder's callback thread. FinishTask then posts
        // FileSaveTask to the main thread.
        recorder.recordingTasks.post(finishTask);
    }

    public RecorderListener(Recorder recorder, TaskQueue processingTasks) {
        this.recorder = recorder;
        this.processingTasks = processingTasks;
    }

    /**
     * Stores the finished file in the repository. recordId keeps -1 if any step throws.
     */
    public static final class FinishTask implements Runnable {
        final RecorderListener owner;
        private final File file;
        /**
         * recordId is written on the recording queue and read on the main thread by FileSaveTask,
         * which only exists after the post at the end of run.
         */
        public long recordId;

        public FinishTask(RecorderListener listener, File file) {
            this.owner = listener;
            this.file = file;
            this.recordId = -1;
        }

        @Override
        public final void run() {
            try {
                Recorder recorder = this.owner.recorder;
                // getAudioDurationUs gives microseconds, so dividing by 1,000,000 yields seconds.
                // For example, 25,000,000 µs becomes 25 s, which is above 20, so downsample
                // averages the samples into bars.
                if(((float)recorder.samples.size() / (int)(1.5f * App.screenWidthDp)) > 1.0f) {
                    long duration = UiMediaUtil.getAudioDurationUs(this.file);
                    recordId = recorder.repository
                            .addRecordWithWaveform(this.file.getAbsolutePath(), duration,
                                    Recorder.downsample(recorder, recorder.samples, (int)(duration / 1000000.0f)));
                }
                else {
                    recordId = recorder.repository
                            .addRecord(this.file.getAbsolutePath());
                }
                // When a repository call throws, this line is skipped and the previous active
                // record stays in the preferences.
                recorder.prefs.setActiveRecord(recordId, this.file.getAbsolutePath());
            }
            catch(IllegalStateException | IOException | OutOfMemoryError e) {
                // Save errors are ignored; the result is still posted below
            }
            // FileSaveTask is posted whether the save succeeded or failed, and it receives this
            // task so that it reads recordId on the main thread.
            UiMediaUtil.postToMainThread(new FileSaveTask(this, this.file, this.owner.processingTasks));
        }
    }
}
