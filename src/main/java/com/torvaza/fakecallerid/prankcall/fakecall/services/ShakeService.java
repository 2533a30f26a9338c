/*
 * Keeps a foreground service running that feeds accelerometer readings to a ServiceShakeDetector
 * and passes itself as that detector's shake callback. onCreate posts an ongoing notification and
 * registers the detector with the default accelerometer. onDestroy unregisters it, using the
 * manager and sensor stored on the detector.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import androidx.core.app.NotificationCompat;

import app.util.ShakeDetector;

public class ShakeService
        extends Service
        implements ShakeDetector.ShakeCallback {
    public ShakeService self;
    /**
     * Holds the sensor and manager it was registered with; a null sensor means it is not
     * listening.
     */
    public ServiceShakeDetector detector;
    public NotificationManager notificationManager;
    public String packageName;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        self = this;
        SensorManager manager = (SensorManager) getSystemService(SENSOR_SERVICE);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        detector = new ServiceShakeDetector(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            packageName = self.getPackageName();
            NotificationChannel chan = new NotificationChannel(
                    packageName,
                    getResources().getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_NONE);
            chan.setLightColor(Color.BLUE);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(chan);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(self, packageName);
            notificationBuilder.setOngoing(true);

            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setContentTitle(getResources().getString(R.string.app_name) + " (Shake detector) is running");
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

            notificationBuilder.setCategory(Notification.CATEGORY_SERVICE);

            Notification notificationOne = notificationBuilder.build();
            // Id 3 differs from MyService's id 2, so the two services post separate notifications;
            // the second call below reuses 3 and replaces this one.
            startForeground(3, notificationOne);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(self, packageName);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);

        notificationBuilder.setOngoing(true);

        Notification notificationOne = notificationBuilder.build();
        startForeground(3, notificationOne);

        // Register the accelerometer only if the detector is not listening yet
        if (detector.sensor == null) {
            Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // The sensor is stored even when it is null, so on a device without an accelerometer
            // nothing is registered and onDestroy skips unregistering.
            detector.sensor = accelerometer;
            if (accelerometer != null) {
                detector.sensorManager = manager;
                // The detector itself is the listener and gets readings at SENSOR_DELAY_NORMAL
                // until onDestroy unregisters it.
                manager.registerListener(detector, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Sensor sensor = detector.sensor;
        if (sensor != null) {
            // Unregisters with the manager saved at registration, then clears both fields so a
            // later onDestroy does nothing.
            detector.sensorManager.unregisterListener(detector, sensor);
            detector.sensorManager = null;
            detector.sensor = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent,
        // flags and start id are not used.
        return Service.START_STICKY;
    }
}
