/*
 * An encoder calls onStart once capture begins, onProgress repeatedly on the main thread, then
 * either onFinished with the file or onEvent with an error.
 */
package app.audio;

import app.events.RecorderEvent;

import java.io.File;

/**
 * What an AudioEncoder reports while it records. RecorderListener implements it.
 */
public interface RecorderCallback {
    void onEvent(RecorderEvent event);

    void onStart();

    void onPause();

    /** amp is the peak of the last slice (0..32767); ms is the time recorded so far. */
    void onProgress(int amp, long ms);

    void onFinished(File file);
}
