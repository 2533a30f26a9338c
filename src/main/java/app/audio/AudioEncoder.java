/*
 * Set the callback first, since both encoders report through it from startRecording on; then
 * startRecording, and stop ends the session.
 */
package app.audio;

/**
 * Records the microphone into a file. Format 0 is AAC in MPEG-4 (M4aEncoder), format 1 is WAV
 * (WavEncoder); each reports to the callback set here.
 */
public interface AudioEncoder {
    /**
     * One amplitude every 40 ms: 25 waveform bars per second, the scale App.scaleForWidth gives
     * records of up to 20 seconds, whose samples Recorder.downsample keeps one bar each.
     */
    long PROGRESS_PERIOD_MS = 40;

    void setCallback(RecorderCallback callback);

    void startRecording(String path, int channelCount, int sampleRate, int bitrate);

    void stop();

    boolean isRecording();
}
