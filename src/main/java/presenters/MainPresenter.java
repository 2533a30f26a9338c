/*
 * Holds the recorder screen's repository, preferences, threads, player and waveform loader, plus a
 * view that is attached and detached with the screen. loadActiveRecord hands the presenter to a
 * RecorderTask on loadingThread, and tasks such as DeleteActiveRecordTask read and clear record
 * through these public fields. startRecording and stopRecording must come in that order: the first
 * stores the container's recorder and starts the service, and the second stops that recorder and
 * drops it.
 */
package presenters;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import app.audio.RecorderController;
import app.calls.PreferencesHolder;
import app.data.Record;
import app.data.RecordRepository;
import app.recording.RecorderTask;

import com.torvaza.fakecallerid.prankcall.fakecall.App;
import com.torvaza.fakecallerid.prankcall.fakecall.services.RecordingService;

import core.BackgroundThread;

import views.ToastMessenger;

import waveform.WaveformLoader;

/**
 * The recorder screen's presenter, kept in App.container. record is the active record the screen
 * shows; recordingSession is set only while a recording runs.
 */
public class MainPresenter {
    public RecorderView view;
    public ToastMessenger messenger;
    public final PreferencesHolder prefs;
    public final RecordRepository localRepository;
    public final BackgroundThread loadingThread;
    public final BackgroundThread processingThread;
    public final AudioPlayer player;
    public final WaveformLoader waveformLoader;
    public RecorderController recordingSession;
    public Record record;
    public long duration;
    public float scaledWidth;
    public boolean processing;

    public MainPresenter(PreferencesHolder prefs, RecordRepository localRepository, BackgroundThread loadingThread,
                         BackgroundThread processingThread, AudioPlayer player, WaveformLoader waveformLoader) {
        this.prefs = prefs;
        this.localRepository = localRepository;
        this.loadingThread = loadingThread;
        this.processingThread = processingThread;
        this.player = player;
        this.waveformLoader = waveformLoader;
    }

    public void attachView(RecorderView view) {
        this.view = view;
        // RecorderView extends ToastMessenger, so messenger is the same object as view, and the
        // two are always set and cleared together.
        this.messenger = view;
    }

    public void detachView() {
        this.view = null;
        this.messenger = null;
    }

    /** Reads the active record on the loading thread and shows it (RecorderTask kind 1). */
    public void loadActiveRecord() {
        loadingThread.post(new RecorderTask(1, this));
    }

    /** Starts a recording with the stored settings in the foreground RecordingService. */
    public void startRecording(Context context) {
        // Kept so that stopRecording stops the same recorder the container handed out for this
        // session.
        recordingSession = App.container.getRecorder();
        ContextCompat.startForegroundService(context, new Intent(context, RecordingService.class));
    }

    public void stopRecording() {
        // Precondition: startRecording ran first; with recordingSession null this call throws
        // NullPointerException.
        recordingSession.stopRecording();
        recordingSession = null;
    }
}
