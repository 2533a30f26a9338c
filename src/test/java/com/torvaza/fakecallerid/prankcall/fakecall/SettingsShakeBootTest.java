/*
 * Tests the settings screen's vibrate and shake toggles, the shake service's accelerometer
 * trigger, and the boot receiver with the screen-off service. Flags are read back from
 * CallerPrefs.preferences under the keys the screen writes. Started and stopped services are read
 * in order from the application shadow's queues. CallScreenState.showing is a static that both
 * trigger paths consult, so it is reset after every test. time is a running sensor clock that move
 * advances, so later samples in a test always carry later timestamps.
 */
package com.torvaza.fakecallerid.prankcall.fakecall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.ImageView;

import core.CallScreenState;
import androidx.test.core.app.ApplicationProvider;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallActivitySAMSUNG;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallXIAOMI_MIUI_Activity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SettingsActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.receivers.BootReceiver;
import com.torvaza.fakecallerid.prankcall.fakecall.services.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;

import prefs.CallerPrefs;

/** Settings' two toggles, shake to call, the boot restart. */
@RunWith(RobolectricTestRunner.class)
public class SettingsShakeBootTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private long time;

    @After
    public void reset() {
        CallScreenState.showing = false;
    }

    private SettingsActivity settings;

    private void click(int id) {
        settings.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares by constant state, which matches when both drawables come from the same resource.
     */
    private boolean shows(int view, int drawable) {
        return ((ImageView) settings.findViewById(view)).getDrawable().getConstantState().equals(app.getDrawable(drawable).getConstantState());
    }

    /**
     * started selects the start queue and false the stop queue. Each call consumes one entry and
     * returns null once the queue is empty.
     */
    private String nextService(boolean started) {
        Intent service = started ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStoppedService();
        return service == null ? null : service.getComponent().getClassName();
    }

    @Test
    public void vibrateRowTogglesTheFlagAndIconAndUpCloses() {
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Vibration starts on, shown by the selected icon. One click turns the flag off and swaps
        // in the unselected icon.
        assertTrue(shows(R.id.vibrateImageView, R.drawable.vibrate_selected));
        click(R.id.vibrateOnCall);
        assertFalse(CallerPrefs.preferences.getBoolean("vibration_status", true));
        assertTrue(shows(R.id.vibrateImageView, R.drawable.vibrate_un_seelcted));

        // A new screen shows the saved off state in both the tick and the icon, so the screen
        // reads the preference when it is set up.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(((CheckBox) settings.findViewById(R.id.vibrateTick)).isChecked());
        assertTrue(shows(R.id.vibrateImageView, R.drawable.vibrate_un_seelcted));
        // android.R.id.home is the toolbar's up arrow; selecting it finishes the screen.
        assertTrue(shadowOf(settings).clickMenuItem(android.R.id.home));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void shakeToggleNeedsTheOverlayPermissionAndRunsShakeService() {
        // Without overlay permission, the shake click asks for it with request code 2222 instead
        // of turning shake on.
        ShadowSettings.setCanDrawOverlays(false);
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(R.id.shakeMobile);
        ShadowActivity.IntentForResult ask = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION + " package:" + app.getPackageName() + " 2222",
                ask.intent.getAction() + " " + ask.intent.getData() + " " + ask.requestCode);
        // The result arrives while permission is still missing, so shake stays off and no service
        // starts.
        shadowOf(settings).receiveResult(ask.intent, 0, null);
        assertFalse(((CheckBox) settings.findViewById(R.id.shakeTick)).isChecked());
        assertFalse(CallerPrefs.preferences.getBoolean("shake_status", true));
        assertNull(nextService(true));

        click(R.id.shakeMobile);
        // Permission is granted before this second result arrives, so the result turns shake on,
        // selects the icon and starts ShakeService.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, 0, null);
        assertTrue(CallerPrefs.preferences.getBoolean("shake_status", false));
        assertTrue(shows(R.id.shakeImageView, R.drawable.shake_selected));
        assertEquals(ShakeService.class.getName(), nextService(true));
        // With shake on, a click turns it off and stops the service. Permission is already held,
        // so the next click starts the service again directly.
        click(R.id.shakeMobile);
        assertFalse(CallerPrefs.preferences.getBoolean("shake_status", true));
        assertEquals(ShakeService.class.getName(), nextService(false));
        click(R.id.shakeMobile);
        assertEquals(ShakeService.class.getName(), nextService(true));
    }

    /**
     * Each sample is x acceleration with gravity on z, stamped 100 ms (100,000,000 ns) after the
     * previous one.
     */
    private void move(ShadowSensorManager sensors, Sensor sensor, float x, int samples) {
        for (int i = 0; i < samples; i++) {
            time += 100_000_000L;
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                    .setValues(new float[]{x, 0f, 9.8f}).setTimestamp(time).build());
        }
    }

    @Test
    public void shakeStartsTheStoredCallScreenUnlessACallIsShowing() {
        // The stored style s9 must lead to CallActivitySAMSUNG.
        CallerPrefs.setCallScreen("s9");
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Application.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        ServiceController<ShakeService> controller = Robolectric.buildService(ShakeService.class).create();
        // Creating ShakeService puts it in the foreground with notification id 3 right away.
        assertEquals(3, shadowOf(controller.get()).getLastForegroundNotificationId());

        // Ten samples at 2 start nothing, and ten at 30 start nothing while a call screen shows.
        // Once that flag is cleared, four samples at 30 are enough to start the call.
        move(sensors, accelerometer, 2f, 10);
        assertNull(shadowOf(app).getNextStartedActivity());
        CallScreenState.showing = true;
        move(sensors, accelerometer, 30f, 10);
        assertNull(shadowOf(app).getNextStartedActivity());
        CallScreenState.showing = false;
        move(sensors, accelerometer, 30f, 4);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivitySAMSUNG.class.getName(), call.getComponent().getClassName());
        // The call screen is started from a service, so its intent carries exactly
        // FLAG_ACTIVITY_NEW_TASK and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, call.getFlags());

        controller.destroy();
        // Destroying the service must unregister its detector from the sensor manager.
        assertFalse(sensors.hasListener(controller.get().detector));
    }

    /**
     * Writes both flags with commit, so they are on disk before the broadcast. Returns the first
     * two queued service starts joined by a space, with null for each empty slot.
     */
    private String boot(boolean shake, boolean powerButton) {
        CallerPrefs.preferences.edit().putBoolean("shake_status", shake).putBoolean("power_button_tap_status", powerButton).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        return nextService(true) + " " + nextService(true);
    }

    @Test
    public void bootStartsTheServicesWhoseFlagsAreOnAndThePowerButtonCalls() {
        assertEquals("null null", boot(false, false));
        assertEquals(ShakeService.class.getName() + " null", boot(true, false));
        assertEquals(ScreenOffService.class.getName() + " null", boot(false, true));
        // The receiver ignores other actions: SCREEN_ON starts no service.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertNull(nextService(true));

        ServiceController<ScreenOffService> screenOff = Robolectric.buildService(ScreenOffService.class).create();
        // ScreenOffService runs in the foreground with id 4. The receiver it registers for
        // SCREEN_OFF must be gone after destroy, as the last assert checks.
        assertEquals(4, shadowOf(screenOff.get()).getLastForegroundNotificationId());
        CallerPrefs.setCallScreen("xiaomi_miui_10");
        CallScreenState.showing = true;
        // Screen off while a call screen shows starts nothing. After the flag is cleared, the same
        // broadcast starts the stored xiaomi_miui_10 style as a new task.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        CallScreenState.showing = false;
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(CallXIAOMI_MIUI_Activity.class.getName() + " " + Intent.FLAG_ACTIVITY_NEW_TASK,
                call.getComponent().getClassName() + " " + call.getFlags());
        screenOff.destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).isEmpty());
    }
}
