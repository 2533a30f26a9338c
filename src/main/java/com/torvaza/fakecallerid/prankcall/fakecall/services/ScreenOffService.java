/*
 * Launches a call screen on each screen-off broadcast for as long as the service lives. onCreate
 * goes foreground before it registers screenOffReceiver, and onDestroy unregisters it. The
 * receiver maps the stored call screen style to an activity class and starts that activity in a
 * new task.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import core.CallScreenState;
import androidx.core.app.NotificationCompat;

import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallActivityOreoAndPie;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallActivitySAMSUNG;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallXIAOMI_MIUI_Activity;

import prefs.CallerPrefs;

/**
 * The power-button service BootReceiver starts when "power_button_tap_status" is on: a sticky
 * foreground service, set up like ShakeService (foreground id 4). While it runs, a press of the
 * power button, seen as the screen turning off, starts the call screen of the stored style, as a
 * shake does, unless a call is showing.
 */
public class ScreenOffService extends Service {
    public final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Returns at once while CallScreenState reports a call on screen, so a screen-off
            // during a call does not open a second one.
            if (CallScreenState.showing) {
                return;
            }
            Class<?> screen;
            // Several style names share one activity. For example, "s8" and "oppo" both open
            // CallActivitySAMSUNG.
            switch (CallerPrefs.getCallScreen()) {
                case "pie":
                case "oreo":
                    screen = CallActivityOreoAndPie.class;
                    break;
                case "xiaomi_miui_9":
                case "xiaomi_miui_10":
                    screen = CallXIAOMI_MIUI_Activity.class;
                    break;
                case "s10":
                case "s9":
                case "s8":
                case "oppo":
                case "a50_70_80":
                    screen = CallActivitySAMSUNG.class;
                    break;
                // An unknown or unset style starts nothing.
                default:
                    return;
            }
            Intent call = new Intent(ScreenOffService.this, screen);
            // A new task is required because the activity is started from a service, not from an
            // activity.
            call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(call);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String packageName = getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the package name, and IMPORTANCE_NONE keeps the channel from
            // showing its notifications.
            NotificationChannel chan = new NotificationChannel(packageName,
                    getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_NONE);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(chan);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, packageName);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(getResources().getString(R.string.app_name) + " (Power button) is running");
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setCategory(Notification.CATEGORY_SERVICE);
        // Id 4 belongs to this service's notification. It goes foreground before the receiver is
        // registered.
        startForeground(4, notificationBuilder.build());
        // ACTION_SCREEN_OFF can only be received by a receiver registered at run time, so it lasts
        // only while this service exists.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenOffReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the service, START_STICKY lets it be recreated, and onCreate
        // registers the receiver again.
        return Service.START_STICKY;
    }
}
