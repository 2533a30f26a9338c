/*
 * Runs a countdown in a foreground service and, when it ends, opens one of several call activities
 * chosen by a stored screen key, then stops itself. onCreate posts an ongoing notification, reads
 * the delay in seconds and starts the timer. onFinish tests and sets the shared
 * CallScreenState.showing flag so that a screen is launched only while none is marked as showing.
 * onDestroy cancels the timer, so a service that is stopped early launches nothing.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import core.CallScreenState;

import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallActivityOreoAndPie;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallActivitySAMSUNG;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallXIAOMI_MIUI_Activity;

import androidx.core.app.NotificationCompat;

import prefs.CallerPrefs;

public class MyService extends Service {
    /**
     * Reference to this service, used inside the timer's anonymous class to start activities.
     */
    public MyService self;
    public CountDownTimer timer;
    /**
     * Assigned only on API 26 and above, where it is also the notification channel id.
     */
    public String packageName;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        self = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            packageName = self.getPackageName();
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // IMPORTANCE_NONE stops this channel's notifications from appearing in the shade or
            // making sound.
            NotificationChannel chan = new NotificationChannel(
                    packageName,
                    getResources().getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_NONE);
            chan.setLightColor(Color.BLUE);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(chan);
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(self, packageName);
            notificationBuilder.setOngoing(true);

            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setContentTitle(getResources().getString(R.string.app_name) + " (Scheduled call) is running");
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

            notificationBuilder.setCategory(Notification.CATEGORY_SERVICE);

            Notification notificationOne = notificationBuilder.build();
            // Id 2 is used again below, so the second startForeground call replaces this
            // notification instead of adding another.
            startForeground(2, notificationOne);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(self, packageName);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);

        notificationBuilder.setOngoing(true);

        Notification notificationOne = notificationBuilder.build();
        startForeground(2, notificationOne);

        // time_delay is in seconds: with the default of 10 the timer runs for 10 * 1000 = 10000 ms
        // and ticks every 1000 ms; the long factor makes the product a long, so large delays
        // cannot overflow an int.
        timer = new CountDownTimer(CallerPrefs.preferences.getInt("time_delay", 10) * 1000L, 1000L) {

            // Ticks are ignored; only the end of the countdown matters.
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {

                // A screen is launched only while CallScreenState.showing is false, and it is set to true before
                // launching.
                if (!CallScreenState.showing) {
                    CallScreenState.showing = true;

                    Intent intent;

                    // Eleven keys map to three activities; any other key starts no activity,
                    // although showing has already been set to true.
                    switch (CallerPrefs.getCallScreen()) {
                        case "xiaomi_miui_10":
                        case "xiaomi_miui_9":
                            intent = new Intent(self, CallXIAOMI_MIUI_Activity.class);
                            // FLAG_ACTIVITY_NEW_TASK is required because a service has no task of
                            // its own to start an activity in.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            self.startActivity(intent);
                            break;

                        case "s8":
                        case "s9":
                        case "s10":
                        case "oppo":
                        case "a50_70_80":
                            intent = new Intent(self, CallActivitySAMSUNG.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            self.startActivity(intent);
                            break;

                        case "pie":
                        case "oreo":
                            intent = new Intent(self, CallActivityOreoAndPie.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            self.startActivity(intent);
                            break;

                        default:
                            break;

                    }
                }
                // The service stops whether or not a screen was launched, and onDestroy then
                // cancels the already finished timer.
                stopSelf();
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here means a service stopped before the countdown ends never reaches
        // onFinish.
        timer.cancel();
    }
}
