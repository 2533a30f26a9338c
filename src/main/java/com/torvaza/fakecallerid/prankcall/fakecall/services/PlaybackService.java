/*
 * Keeps playback of the shared AudioPlayer alive while it plays, by listening to that player from
 * onCreate until onDestroy. onStartPlay makes the service both started and foreground. onStopPlay
 * undoes that only when onStartPlay ran, and the foreground flag links the two. The notification's
 * Stop action comes back through onStartCommand with ACTION_STOP.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.torvaza.fakecallerid.prankcall.fakecall.App;
import com.torvaza.fakecallerid.prankcall.fakecall.R;

import presenters.AudioPlayer;

import java.io.File;

/**
 * Bound by the records screen. While the shared AudioPlayer plays, it runs in the foreground with a
 * "playing" notification whose Stop action stops the player; when playback stops, so does it.
 */
public class PlaybackService extends Service implements AudioPlayer.PlayerListener {
    /**
     * The action that the notification's PendingIntent sends back to onStartCommand.
     */
    public static final String ACTION_STOP = "com.fakecall.audio_recorder.STOP_PLAYBACK";
    public static final String CHANNEL_ID = "com.fakecall.audio_recorder.Playback";
    public static final int NOTIFICATION_ID = 304;

    /**
     * An empty binder: it gives bound clients no methods and only lets the binding succeed.
     */
    private final LocalBinder binder = new LocalBinder();
    private AudioPlayer player;
    private boolean foreground;

    public class LocalBinder extends Binder {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The player is shared through App.container, so a listener added here hears playback
        // started from any screen.
        player = App.container.getAudioPlayer();
        player.addListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start with no intent, or with another action, only returns. Only ACTION_STOP stops the
        // player.
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            player.stop();
        }
        // The service is not recreated after being killed, because there would be no playback left
        // to show.
        return START_NOT_STICKY;
    }

    @Override
    public void onStartPlay() {
        // Notification channels exist only from API 26. Creating one with an existing id again is
        // harmless, so this runs on every play start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.playing),
                    NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        Intent stop = new Intent(this, PlaybackService.class).setAction(ACTION_STOP);
        // Request code 0 and an immutable intent, so each play start reuses the same stop action.
        PendingIntent stopIntent = PendingIntent.getService(this, 0, stop, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_play_arrow)
                .setContentTitle(getString(R.string.playing))
                .setContentText(new File(player.dataSource).getName())
                .addAction(R.drawable.ic_stop_square, getString(R.string.stop), stopIntent)
                .setOngoing(true);
        // Started as well as bound, so it outlives the screen that bound it while playing.
        startService(new Intent(this, PlaybackService.class));
        // The same NOTIFICATION_ID each time, so a new play start replaces the earlier
        // notification instead of adding another.
        startForeground(NOTIFICATION_ID, builder.build());
        foreground = true;
    }

    @Override
    public void onPausePlay() {
    }

    @Override
    public void onPlayProgress(long mills) {
    }

    @Override
    public void onStopPlay() {
        // Only a play that made the service foreground stops it, so a stop with no earlier start
        // leaves a bound service running.
        if (foreground) {
            stopForeground(true);
            foreground = false;
            stopSelf();
        }
    }

    @Override
    public void onError() {
    }

    @Override
    public void onDestroy() {
        // Removes this listener from the shared player so the player does not keep calling a
        // destroyed service.
        player.removeListener(this);
        super.onDestroy();
    }
}
