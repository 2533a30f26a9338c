/*
 * Runs one recording from a start command until the Recorder reports that it stopped. onCreate
 * takes the shared Recorder and creates the callbacks and the notification channel. onStartCommand
 * goes foreground, then configures and starts the Recorder unless it is already recording.
 * RecorderCallbacks watches the free space and stops the service. onDestroy detaches it and
 * releases App.formatLocked, which stays set from the recording start until then.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.audio.M4aEncoder;
import app.audio.RecordPreferences;
import app.audio.RecorderObserver;
import app.audio.WavEncoder;
import app.events.RecorderEvent;
import app.recording.NotifyTask;
import app.recording.Recorder;
import app.util.FileUtil;
import app.util.UiMediaUtil;

import com.torvaza.fakecallerid.prankcall.fakecall.App;
import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.AudioRecorderMainActivity;

import java.io.File;

/**
 * Records in the foreground: each start names a new file in the recordings folder after
 * pref_naming_format, picks the encoder of the stored format and starts the Recorder with the
 * stored channels, sample rate and bitrate. It stops itself when the recording stops, and stops
 * the recording when the folder runs out of space.
 */
public class RecordingService extends Service {
    public static final String CHANNEL_ID = "com.fakecall.audio_recorder.NotificationId";
    /** Below this many free bytes the recording is stopped (NotifyTask kind 1). */
    public static final long MIN_AVAILABLE_SPACE = 10 * 1024 * 1024;
    static final int NOTIFICATION_ID = 302;

    public Recorder recorder;
    public RecorderCallbacks callbacks;
    public File recordingsDir;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recorder = App.container.getRecorder();
        callbacks = new RecorderCallbacks(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent screen = new Intent(this, AudioRecorderMainActivity.class);
        // Called before the isRecording check, so every start command, even a repeated one, puts
        // the service in the foreground with a notification that opens the recorder screen.
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_record_rec)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.recording))
                .setContentIntent(PendingIntent.getActivity(this, 0, screen, PendingIntent.FLAG_IMMUTABLE))
                .setOngoing(true)
                .build());
        // A second start while recording leaves the running recording and its file untouched.
        if (recorder.isRecording()) {
            return START_NOT_STICKY;
        }
        RecordPreferences prefs = recorder.prefs;
        int format = prefs.getFormat();
        // Naming format 0 counts the list from getRecords(1, false) and adds one, so 3 records
        // give "Record-4". Any other format uses createRecordingName.
        String name = prefs.getNamingFormat() == 0
                ? "Record-" + (recorder.repository.getRecords(1, false).size() + 1)
                : FileUtil.createRecordingName();
        recordingsDir = FileUtil.getRecordingsDir();
        // Format 1 means wav and every other value means m4a, and the same test picks the encoder
        // on the next line. createUniqueFile keeps the name from clashing with an existing file.
        File file = FileUtil.createUniqueFile(recordingsDir, FileUtil.joinWithDot(name, format == 1 ? "wav" : "m4a"));
        recorder.setEncoder(format == 1 ? new WavEncoder() : new M4aEncoder());
        // The observer is added before recording starts, so no early progress or stop callback is
        // missed.
        recorder.addObserver(callbacks);
        // Set while recording, and onDestroy clears it.
        App.formatLocked = true;
        recorder.startRecording(file.getAbsolutePath(), prefs.getChannelCount(), prefs.getSampleRate(), prefs.getBitrate());
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Detaches the observer so that later recordings do not call back into this destroyed
        // service.
        recorder.removeObserver(callbacks);
        App.formatLocked = false;
        super.onDestroy();
    }

    /**
     * The service's observer on the Recorder: watches the free space while recording and ends the
     * service when the recording ends.
     */
    public static final class RecorderCallbacks implements RecorderObserver {
        public final RecordingService service;

        public RecorderCallbacks(RecordingService service) {
            this.service = service;
        }

        @Override
        public void onProgressChanged(int amp, long ms) {
            // The space is checked on every progress callback, so the task is posted again each
            // time the free space is below 10 MiB (10,485,760 bytes) until the recording stops.
            if (FileUtil.getAvailableSpace(service.recordingsDir) < MIN_AVAILABLE_SPACE) {
                // Posted to the main thread because progress callbacks may arrive on another
                // thread.
                UiMediaUtil.postToMainThread(new NotifyTask(1, this));
            }
        }

        @Override
        public void onStopped() {
            // Both a normal stop and any recorder event end the foreground state and the service,
            // and that in turn triggers onDestroy's cleanup.
            service.stopForeground(true);
            service.stopSelf();
        }

        @Override
        public void onRecorderEvent(RecorderEvent event) {
            service.stopForeground(true);
            service.stopSelf();
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onPaused() {
        }

        @Override
        public void onRecordSaved(long id, File file) {
        }

        @Override
        public void onSaveCompleted() {
        }
    }
}
