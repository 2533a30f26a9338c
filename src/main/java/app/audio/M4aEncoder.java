/*
 * Drives one MediaRecorder per recording: startRecording configures, prepares and starts it and
 * schedules progressTick on the main handler; stop ends it and hands the file to the callback. The
 * recording flag gates both the ticks and stop, and a failure at either end releases the recorder
 * and sends a RecordingErrorEvent.
 */
package app.audio;

import android.media.MediaRecorder;
import android.os.SystemClock;

import app.events.RecordingErrorEvent;

import com.torvaza.fakecallerid.prankcall.fakecall.App;

import java.io.File;
import java.io.IOException;

/**
 * Format 0: AAC in an MPEG-4 file through MediaRecorder, at the given channels, sample rate and
 * bitrate. Every PROGRESS_PERIOD_MS it reports MediaRecorder's peak amplitude on the main thread.
 */
public final class M4aEncoder implements AudioEncoder {
    public MediaRecorder recorder;
    public File file;
    private RecorderCallback callback;
    private boolean recording;
    private long startMs;

    /**
     * Reschedules itself every period; the recording check stops a tick already queued when stop
     * ran.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                // ms counts from startMs on the elapsed-realtime clock, which does not jump with
                // wall-clock changes.
                callback.onProgress(recorder.getMaxAmplitude(), SystemClock.elapsedRealtime() - startMs);
                App.mainHandler.postDelayed(this, PROGRESS_PERIOD_MS);
            }
        }
    };

    @Override
    public void setCallback(RecorderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void startRecording(String path, int channelCount, int sampleRate, int bitrate) {
        file = new File(path);
        recorder = new MediaRecorder();
        // The setters follow the order MediaRecorder requires: source, format, encoder,
        // parameters, output file, then prepare and start.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioChannels(channelCount);
            recorder.setAudioSamplingRate(sampleRate);
            recorder.setAudioEncodingBitRate(bitrate);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // recording stays false on failure, so a later stop() returns at once.
            recorder.release();
            recorder = null;
            callback.onEvent(new RecordingErrorEvent());
            return;
        }
        recording = true;
        // Taken after start() so reported time counts from the actual start of capture.
        startMs = SystemClock.elapsedRealtime();
        callback.onStart();
        App.mainHandler.postDelayed(progressTick, PROGRESS_PERIOD_MS);
    }

    @Override
    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        // Cleared before recorder.stop() so no tick reads the amplitude of a recorder being
        // released.
        App.mainHandler.removeCallbacks(progressTick);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder throws when it got no audio at all; the empty file is dropped.
            recorder.release();
            recorder = null;
            file.delete();
            callback.onEvent(new RecordingErrorEvent());
            return;
        }
        recorder.release();
        recorder = null;
        callback.onFinished(file);
    }

    @Override
    public boolean isRecording() {
        return recording;
    }
}
