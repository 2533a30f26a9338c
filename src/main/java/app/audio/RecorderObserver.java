/*
 * Mirrors RecorderCallback for listeners outside the recorder and adds the save: onRecordSaved
 * carries the stored record's id and its file.
 */
package app.audio;

import app.events.RecorderEvent;

import java.io.File;

/**
 * What Recorder tells each observer in Recorder.observers.
 */
public interface RecorderObserver {
    void onRecorderEvent(RecorderEvent event);

    void onStarted();

    void onPaused();

    void onProgressChanged(int amp, long ms);

    void onStopped();

    void onRecordSaved(long id, File file);

    void onSaveCompleted();
}
