/*
 * Callers start and stop a recording through it and register RecorderObserver instances to hear
 * its progress and results.
 */
package app.audio;

/**
 * A recording session: Recorder.
 */
public interface RecorderController {
    boolean isRecording();

    void startRecording(String path, int channelCount, int sampleRate, int bitrate);

    void stopRecording();

    void addObserver(RecorderObserver observer);

    void removeObserver(RecorderObserver observer);
}
