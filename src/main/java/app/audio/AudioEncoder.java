package app.audio;

/**
 * Records the microphone into a file. Format 0 is AAC in MPEG-4 (M4aEncoder), format 1 is WAV
 * (WavEncoder); each reports to the callback set here.
 */
public interface AudioEncoder {
    void setCallback(RecorderCallback callback);

    void startRecording(String path, int channelCount, int sampleRate, int bitrate);

    void stop();

    boolean isRecording();
}
