/*
 * getFormat selects the encoder (0 M4aEncoder, 1 WavEncoder); channel count, sample rate and
 * bitrate go to its startRecording.
 */
package app.audio;

/**
 * The recording settings the Recorder reads and the active record it sets:
 * app.calls.PreferencesHolder.
 */
public interface RecordPreferences {
    int getFormat();

    int getNamingFormat();

    int getChannelCount();

    int getSampleRate();

    int getBitrate();

    void setActiveRecord(long id, String path);
}
