/*
 * Holds the recording session that the other recording classes share. It forwards start and stop
 * to an AudioEncoder, gathers every amplitude reported through its RecorderListener into samples,
 * keeps the observer list that the listener and tasks notify, and tracks whether a save is
 * pending. downsample turns the gathered samples into waveform bars for the repository, and
 * notifySaveCompleted ends the saving state. The listener is set as the encoder's callback both in
 * the constructor and in setEncoder, so events keep flowing after the encoder is replaced.
 */
package app.recording;

import app.audio.AudioEncoder;
import app.audio.RecordPreferences;
import app.audio.RecorderController;
import app.audio.RecorderObserver;
import app.calls.PreferencesHolder;
import app.data.RecordRepository;
import app.data.TaskQueue;

import com.torvaza.fakecallerid.prankcall.fakecall.App;

import java.util.ArrayList;

public final class Recorder implements RecorderController {
    public final TaskQueue recordingTasks;
    public final RecorderListener listener;
    public final RecordRepository repository;
    public final RecordPreferences prefs;
    public static volatile Recorder instance;
    public AudioEncoder encoder;
    public final ArrayList<RecorderObserver> observers;
    /**
     * True from RecorderListener.onFinished until notifySaveCompleted runs.
     */
    public boolean saving = false;
    /**
     * Holds one amplitude per progress callback and is cleared by FileSaveTask after each save.
     */
    public final ArrayList<Integer> samples;

    @Override
    public final boolean isRecording() {
        return this.encoder.isRecording();
    }

    public Recorder(final AudioEncoder encoder, RecordRepository repository, TaskQueue recordingTasks, TaskQueue processingTasks, PreferencesHolder prefs) {
        this.encoder = encoder;
        this.repository = repository;
        this.recordingTasks = recordingTasks;
        this.prefs = prefs;
        this.observers = new ArrayList<RecorderObserver>();
        this.samples = new ArrayList<Integer>();
        this.listener = new RecorderListener(this, processingTasks);
        this.encoder.setCallback(this.listener);
    }

    public final void setEncoder(AudioEncoder encoder) {
        this.encoder = encoder;
        encoder.setCallback(this.listener);
    }

    @Override
    public final void startRecording(String path, int channelCount, int sampleRate, int bitrate) {
        this.encoder.startRecording(path, channelCount, sampleRate, bitrate);
    }

    @Override
    public final void stopRecording() {
        this.encoder.stop();
    }

    @Override
    public final void addObserver(RecorderObserver observer) {
        // A duplicate registration is ignored, so an observer gets each callback once; equality is
        // decided by equals.
        if (!this.observers.contains(observer)) {
            this.observers.add(observer);
        }
    }

    @Override
    public final void removeObserver(RecorderObserver observer) {
        this.observers.remove(observer);
    }

    // Scales amplitudes to 0..255, averaging them into one bar per step for longer recordings
    public static int[] downsample(Recorder recorder, ArrayList<Integer> list, int durationSec) {
        int[] array;
        int j;
        // A recording longer than 20 seconds is averaged into 1.5 × screenWidthDp bars; a shorter
        // one keeps one value per sample.
        if(durationSec > 20) {
            int barCount = (int)(1.5f * App.screenWidthDp);
            array = new int[barCount];
            j = list.size();
            // The count per bar truncates, so trailing samples are dropped; for example, 1000
            // samples over 600 bars give 1 per bar and only the first 600 are used. FinishTask
            // only calls this when samples outnumber bars, so the count is at least 1.
            int samplesPerBar = (int)((float)j / barCount);
            int k = 0;
            while(k < barCount) {
                j = 0;
                for(int l = 0; l < samplesPerBar; ++l) {
                    int intValue = list.get(k * samplesPerBar + l);
                    j += intValue;
                }
                int average = (int)((float)j / samplesPerBar);
                // 32767 is the largest 16-bit amplitude, so an average of 16384 maps to
                // (int)(0.50002 × 255) = 127.
                array[k] = (int)(average / 32767.0 * 255.0);
                ++k;
            }
        } else {
            // The array is sized from recorder.samples while values are read from list; FinishTask
            // passes the same list for both.
            array = new int[recorder.samples.size()];
            for(int i = 0; i < list.size(); ++i) {
                array[i] = (int)(list.get(i) / 32767.0 * 255.0);
            }
        }
        return array;
    }

    /**
     * Clears saving and tells observers that saving is complete.
     */
    public static void notifySaveCompleted(Recorder recorder) {
        recorder.saving = false;
        ArrayList<RecorderObserver> observers = recorder.observers;
        if(!observers.isEmpty()) {
            for(int i = 0; i < observers.size(); ++i) {
                observers.get(i).onSaveCompleted();
            }
        }
    }
}
