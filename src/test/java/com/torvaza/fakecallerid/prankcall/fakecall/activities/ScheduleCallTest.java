/*
 * Tests ScheduleCallActivity and MyService together under Robolectric. A preset or the custom-time
 * dialog stores a delay in seconds under CallerPrefs "time_delay" and starts MyService. The
 * service, once created, waits that delay on the main looper and then starts the call screen set
 * in CallerPrefs, unless CallScreenState says a call is already showing. When overlays are not
 * allowed, the screen first sends the user to the overlay settings and applies the choice when
 * they return.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import core.CallScreenState;
import androidx.test.core.app.ApplicationProvider;

import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.services.MyService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import prefs.CallerPrefs;

/** Schedule a call: presets, the custom-time dialog, the overlay permission, MyService. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleCallTest {
    /**
     * Services and activities started from a service are recorded on the application's shadow.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * CallScreenState.showing is static and some tests set it, so it is cleared to keep them from
     * leaking into later tests.
     */
    @After
    public void reset() {
        CallScreenState.showing = false;
    }

    private static ScheduleCallActivity open() {
        return Robolectric.buildActivity(ScheduleCallActivity.class).setup().get();
    }

    /**
     * Idling runs any work the click posted before the test checks the result.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives -1 when no delay has been stored, so a test can prove nothing was saved.
     */
    private static int delay() {
        return CallerPrefs.preferences.getInt("time_delay", -1);
    }

    @Test
    public void presetStoresTheDelayAndMyServiceRingsTheStoredStyleThatLater() {
        ShadowSettings.setCanDrawOverlays(true);
        ScheduleCallActivity screen = open();
        click(screen, R.id.oneMin);
        assertEquals(60, delay());
        assertTrue(screen.isFinishing());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        CallerPrefs.setCallScreen("s9");
        MyService service = Robolectric.buildService(MyService.class).create().get();
        // Sixty seconds bracketed: nothing has started at 59 s, and the call has started by 61 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent call = shadowOf(app).getNextStartedActivity();
        // The stored call screen "s9" maps to CallActivitySAMSUNG, started with
        // FLAG_ACTIVITY_NEW_TASK from the service's context.
        assertEquals(CallActivitySAMSUNG.class.getName(), call.getComponent().getClassName());
        assertTrue((call.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(CallScreenState.showing);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void noCallWhileOneIsShowing() {
        CallerPrefs.preferences.edit().putInt("time_delay", 5).apply();
        CallScreenState.showing = true;
        MyService service = Robolectric.buildService(MyService.class).create().get();
        // While a call is showing, the delay passes without a call, yet the service still stops
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void dialogConvertsSecondsMinutesAndHoursToSeconds() {
        ShadowSettings.setCanDrawOverlays(true);
        int[] units = {R.id.secondsBtn, R.id.minutesBtn, R.id.hoursBtn};
        int[] hints = {R.string.input_time_in_seconds, R.string.input_time_in_minutes, R.string.input_time_in_hours};
        // The input is "3" each time, so the expected values are 3, 3 × 60 and 3 × 3600 seconds.
        int[] seconds = {3, 180, 10800};
        for (int i = 0; i < units.length; i++) {
            ScheduleCallActivity screen = open();
            click(screen, R.id.addTime);
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText input = dialog.findViewById(R.id.timeInput);
            // The first dialog offers "10". Each later one shows the delay stored by the previous
            // pass, in seconds.
            assertEquals(i == 0 ? "10" : String.valueOf(seconds[i - 1]), input.getText().toString());
            dialog.findViewById(units[i]).performClick();
            assertEquals(app.getString(hints[i]), input.getHint().toString());
            input.setText("3");
            dialog.findViewById(R.id.ok).performClick();
            assertEquals(seconds[i], delay());
            assertFalse(dialog.isShowing());
            assertTrue(screen.isFinishing());
        }
        ScheduleCallActivity screen = open();
        click(screen, R.id.addTime);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.timeInput)).setText("99999999999"); // too long for an int
        dialog.findViewById(R.id.ok).performClick();
        // The 11-digit input ends up stored as 999999999.
        assertEquals(999999999, delay());
    }

    @Test
    public void withoutOverlayItAsksAndAppliesOnReturnAndBackCloses() {
        ShadowSettings.setCanDrawOverlays(false);
        ScheduleCallActivity screen = open();
        click(screen, R.id.thirtySec);
        // With overlays denied, the preset opens the overlay settings for result with code 2222,
        // and nothing is stored yet.
        IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", ask.intent.getAction());
        assertEquals(2222, ask.requestCode);
        assertEquals(-1, delay());
        assertFalse(screen.isFinishing());
        ShadowSettings.setCanDrawOverlays(true);
        // The result code is RESULT_CANCELED, yet the delay is applied once overlays are allowed.
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertEquals(30, delay());
        assertTrue(screen.isFinishing());

        ShadowSettings.setCanDrawOverlays(false);
        ScheduleCallActivity custom = open();
        click(custom, R.id.addTime);
        ask = shadowOf(custom).getNextStartedActivityForResult();
        // The custom-time button uses code 2323 instead, and its dialog opens only after the
        // return.
        assertEquals(2323, ask.requestCode);
        assertNull(ShadowDialog.getLatestDialog());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(custom).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Back, while the dialog is showing, closes the screen.
        custom.onBackPressed();
        assertTrue(custom.isFinishing());
    }
}
