package com.torvaza.fakecallerid.prankcall.fakecall.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

/**
 * The power-button service BootReceiver starts when "power_button_tap_status" is on: a sticky
 * foreground service, set up like ShakeService (foreground id 4).
 */
public class ScreenOffService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String packageName = getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(packageName,
                    getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_NONE);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(chan);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, packageName);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(getResources().getString(R.string.app_name) + " (Power button) is running");
        notificationBuilder.setPriority(1);
        notificationBuilder.setCategory(Notification.CATEGORY_SERVICE);
        startForeground(4, notificationBuilder.build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }
}
