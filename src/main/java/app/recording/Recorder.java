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

/**
 * Owns the sample list and the observer list that RecorderListener and the posted tasks read and
 * update.
 */
public final class Recorder implements RecorderController {
    public final TaskQueue sink;
    public final RecorderListener listener;
    public final RecordRepository fileStore;
    public final RecordPreferences timeline;
    public static volatile Recorder instance;
    public AudioEncoder encoder;
    public final ArrayList<RecorderObserver> listeners;
    public boolean finished = false;
    public final ArrayList<Integer> samples;

    @Override
    public final boolean isAvailable() {
        return this.encoder.isRecording();
    }

    public Recorder(final AudioEncoder encoder, RecordRepository fileStore, TaskQueue sink, TaskQueue listener, PreferencesHolder timeline) {
        this.encoder = encoder;
        this.fileStore = fileStore;
        this.sink = sink;
        this.timeline = timeline;
        this.listeners = new ArrayList<RecorderObserver>();
        this.samples = new ArrayList<Integer>();
        this.listener = new RecorderListener(this, listener);
        // The encoder reports to this recorder's listener from construction on. Assigning encoder
        // later does not register the callback again.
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
        if (!this.listeners.contains(observer)) {
            this.listeners.add(observer);
        }
    }

    @Override
    public final void removeObserver(RecorderObserver observer) {
        this.listeners.remove(observer);
    }

    // Scales amplitudes to 0..255, averaging them into one bar per step for longer recordings
    public static int[] downsample(Recorder recorder, ArrayList<Integer> list, int n) {
        int[] array;
        int j;
        // Recordings over 20 seconds are averaged into 1.5 × screenWidthDp bars. Shorter ones keep
        // one value per sample.
        if(n > 20) {
            int n2 = (int)(1.5f * App.screenWidthDp);
            array = new int[n2];
            j = list.size();
            // Bucket size is floored. With 1,300 samples and 600 bars, each bar averages 2 samples
            // and the last 100 are not read.
            int n4 = (int)((float)j / n2);
            int k = 0;
            while(k < n2) {
                j = 0;
                for(int l = 0; l < n4; ++l) {
                    int intValue = list.get(k * n4 + l);
                    j += intValue;
                }
                int n6 = (int)((float)j / n4);
                // The peak amplitude 32767 maps to 255; 16384 maps to 127.
                array[k] = (int)(n6 / 32767.0 * 255.0);
                ++k;
            }
        } else {
            array = new int[recorder.samples.size()];
            for(int i = 0; i < list.size(); ++i) {
                array[i] = (int)(((Integer)list.get(i)) / 32767.0 * 255.0);
            }
        }
        return array;
    }

    /**
     * Clears finished and tells observers that saving is complete.
     */
    public static void resume(Recorder recorder) {
        recorder.finished = false;
        ArrayList<RecorderObserver> listeners = recorder.listeners;
        if(!listeners.isEmpty()) {
            for(int i = 0; i < listeners.size(); ++i) {
                listeners.get(i).onSaveCompleted();
            }
        }
    }
}
