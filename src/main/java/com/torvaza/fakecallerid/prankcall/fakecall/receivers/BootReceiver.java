/*
 * Restarts the shake service and the screen-off service after the device finishes booting, each
 * only when its own stored switch is on. Both switches are read from the shared preferences held
 * in CallerPrefs, and a missing key counts as off.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.torvaza.fakecallerid.prankcall.fakecall.services.ScreenOffService;
import com.torvaza.fakecallerid.prankcall.fakecall.services.ShakeService;

import prefs.CallerPrefs;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // If CallerPrefs.preferences is null, getBoolean throws a NullPointerException. It is swallowed
        // here, so the broadcast does not crash and no service starts.
        try {
            // Broadcasts with any other action are ignored.
            if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
                if (CallerPrefs.preferences.getBoolean("shake_status", false)) {

                    // From API 26 the start goes through startForegroundService. Older versions call
                    // startService directly.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(context, new Intent(context, ShakeService.class));
                    } else {
                        context.startService(new Intent(context, ShakeService.class));
                    }
                }

                // This check does not depend on the shake check, so both services, one of them or
                // neither may start.
                if (CallerPrefs.preferences.getBoolean("power_button_tap_status", false)) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // The same version split as for ShakeService: from API 26 ScreenOffService
                        // is started as a foreground service.
                        ContextCompat.startForegroundService(context, new Intent(context, ScreenOffService.class));
                    } else {
                        context.startService(new Intent(context, ScreenOffService.class));
                    }
                }
            }
        } catch (NullPointerException ignored) {
        }
    }
}
