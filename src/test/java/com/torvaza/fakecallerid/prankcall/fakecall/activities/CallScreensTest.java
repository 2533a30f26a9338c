/*
 * Exercises the three fake incoming-call activities through ringing, answering, ending and closing
 * under Robolectric. setUp stores a caller in CallerPrefs and registers media durations so the
 * shadow players can prepare the ringtone and voice URIs. Each test then starts a screen with
 * start and checks the result with the shared assert helpers, which take players and views as
 * arguments so one set of checks serves all three classes. CallScreenState.showing and
 * AppDatabase.instance are static and outlive a test, so tearDown resets both.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.database.AppDatabase;

import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import core.CallScreenState;
import prefs.CallerPrefs;

/** The three fake-call screens: ring, answer with the caller's voice, end and save, or end unsaved. */
@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {
    /**
     * Voice URI for the caller; it only has to match the MediaInfo registered in setUp.
     */
    private static final Uri VOICE = Uri.parse("content://media/external/audio/media/7");
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // ShadowMediaPlayer cannot prepare a data source with no registered MediaInfo, so the
        // default ringtone and the voice each get one: 30 s and 5 s long, with no preparation
        // delay.
        DataSource ring = DataSource.toDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        ShadowMediaPlayer.addMediaInfo(ring, new ShadowMediaPlayer.MediaInfo(30000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, VOICE), new ShadowMediaPlayer.MediaInfo(5000, 0));
        CallerPrefs.setCallerName("Mom");
        CallerPrefs.setCallerNumber("+1 555 0100");
        // The caller image holds the mom string value, and assertSavedAndClosed expects that same
        // value back as imagePath.
        CallerPrefs.preferences.edit().putString("caller_image", context.getString(R.string.mom))
                .putString("caller_voice", VOICE.toString()).commit();
    }

    @After
    public void tearDown() {
        // Closing and dropping the shared database gives the next test an empty Calls table.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        // The flag is static, so a test that fails mid-call would otherwise leave it set for the
        // next test.
        CallScreenState.showing = false;
    }

    @Test
    public void samsungRingsAnswersAndSavesTheCall() {
        CallerPrefs.setCallScreen("s9");
        ActivityController<CallActivitySAMSUNG> controller = start(CallActivitySAMSUNG.class);
        CallActivitySAMSUNG call = controller.get();
        assertRinging(call.ringtonePlayer, call.vibrator, call.callerName);
        // A rightward fling on the attend button answers the Samsung screen; the MIUI test answers
        // with an upward fling instead.
        swipe(call.callAttendBtn, 300, 0);
        assertAnswered(call.ringtonePlayer, call.voicePlayer, call.vibrator, call.endCallBtn, call.chronometer);
        // A proximity value of 0 is near. The first event acquires the wake lock and the same
        // event again releases it, so each event toggles the lock.
        SensorEvent near = SensorEventBuilder.newBuilder(call.proximitySensor, new float[]{0f}).build();
        shadowOf(call.sensorManager).sendSensorEventToListeners(near);
        assertTrue(call.wakeLock.isHeld());
        shadowOf(call.sensorManager).sendSensorEventToListeners(near);
        assertFalse(call.wakeLock.isHeld());
        call.endCallBtn.performClick();
        // Ending the call releases the voice player and clears its field.
        assertNull(call.voicePlayer);
        assertEquals(context.getString(R.string.callEnded), call.inComingCallTxt.getText().toString());
        assertSavedAndClosed(controller);
    }

    @Test
    public void miuiRingsAnswersAndSavesTheCall() {
        CallerPrefs.setCallScreen("xiaomi_miui_10");
        ActivityController<CallXIAOMI_MIUI_Activity> controller = start(CallXIAOMI_MIUI_Activity.class);
        CallXIAOMI_MIUI_Activity call = controller.get();
        assertRinging(call.ringtonePlayer, call.vibrator, call.callerName);
        assertEquals(context.getColor(R.color.black), call.callerName.getCurrentTextColor());
        swipe(call.callAttendBtn, 0, -300);
        assertAnswered(call.ringtonePlayer, call.voicePlayer, call.vibrator, call.endCallBtn, call.chronometer);
        // Once answered, MIUI shows its option panel with the black keypad and keeps the other
        // keypad gone.
        assertEquals(View.VISIBLE, call.optionsContainer_xiaomi_10.getVisibility());
        assertEquals(View.VISIBLE, call.keypadBlack.getVisibility());
        assertEquals(View.GONE, call.keypad.getVisibility());
        call.endCallBtn.performClick();
        assertSavedAndClosed(controller);
    }

    @Test
    public void oreoPieRingsAnswersAndSavesTheCall() {
        CallerPrefs.setCallScreen("pie");
        ActivityController<CallActivityOreoAndPie> controller = start(CallActivityOreoAndPie.class);
        CallActivityOreoAndPie call = controller.get();
        assertRinging(call.ringtonePlayer, call.vibrator, call.callerName);
        swipe(call.callAttendBtn, 300, 0);
        assertAnswered(call.ringtonePlayer, call.voicePlayer, call.vibrator, call.endCallBtn, call.chronometer);
        call.endCallBtn.performClick();
        assertEquals(context.getString(R.string.callEnded), call.inComingCallTxt.getText().toString());
        assertSavedAndClosed(controller);
    }

    @Test
    public void styleChoosesTheScreenAndItsBackground() {
        // The three arrays are parallel: index i pairs a style with the activity MainActivity must
        // start and the drawable its root must load. For example, index 3, s9, starts
        // CallActivitySAMSUNG with samsung_s9_bg.
        String[] styles = {"oreo", "pie", "s8", "s9", "s10", "oppo", "a50_70_80", "xiaomi_miui_9", "xiaomi_miui_10"};
        Class<?>[] screens = {CallActivityOreoAndPie.class, CallActivityOreoAndPie.class, CallActivitySAMSUNG.class,
                CallActivitySAMSUNG.class, CallActivitySAMSUNG.class, CallActivitySAMSUNG.class, CallActivitySAMSUNG.class,
                CallXIAOMI_MIUI_Activity.class, CallXIAOMI_MIUI_Activity.class};
        int[] backgrounds = {R.drawable.oreo_bg, R.drawable.pie_bg, R.drawable.samsung_s8_bg, R.drawable.samsung_s9_bg,
                R.drawable.samsung_s10_bg, R.drawable.oppo_bg, R.drawable.samsung_a70_a80_bg, R.drawable.bg_xiaomi_miui_9,
                R.drawable.bg_xiaomi_miui_10};
        for (int i = 0; i < styles.length; i++) {
            CallerPrefs.setCallScreen(styles[i]);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.callMeNow).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(styles[i], screens[i].getName(), started.getComponent().getClassName());
            // Builds the screen from the very intent MainActivity produced, so any extras or flags
            // it added reach the activity.
            ActivityController<? extends Activity> call = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup();
            View background = call.get().findViewById(R.id.main);
            // getCreatedFromResId matches only if the background was loaded from that exact
            // resource.
            assertEquals(styles[i], backgrounds[i], shadowOf(background.getBackground()).getCreatedFromResId());
            call.pause().stop().destroy();
        }
    }

    @Test
    public void rejectAndTimeoutEndTheCallWithoutARowAndClearTheFlag() {
        CallerPrefs.setCallScreen("s8");
        ShadowChoreographer.setPaused(true); // frames only as the clock moves, so the gradient still runs at the end
        ActivityController<CallActivitySAMSUNG> samsung = start(CallActivitySAMSUNG.class);
        // colorAnimator runs the gradient while the phone rings; rejecting the call must stop it.
        assertTrue(samsung.get().colorAnimator.isStarted());
        swipe(samsung.get().callRejectBtn, -300, 0);
        assertEndedUnsaved(samsung);
        assertFalse(samsung.get().colorAnimator.isStarted());

        ActivityController<CallXIAOMI_MIUI_Activity> miui = start(CallXIAOMI_MIUI_Activity.class);
        miui.get().callRejectBtn.performClick();
        assertEndedUnsaved(miui);

        ActivityController<CallActivityOreoAndPie> oreo = start(CallActivityOreoAndPie.class);
        swipe(oreo.get().callRejectBtn, -300, 0);
        assertEndedUnsaved(oreo);

        // A screen left ringing ends itself: it is still showing after 45 s and ended unsaved
        // after 50 s, so the timeout falls between those two marks.
        for (Class<? extends Activity> screen : new Class[]{CallActivitySAMSUNG.class, CallXIAOMI_MIUI_Activity.class, CallActivityOreoAndPie.class}) {
            ActivityController<? extends Activity> call = start(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
            assertTrue(screen.getSimpleName(), CallScreenState.showing);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEndedUnsaved(call);
        }
    }

    @Test
    public void noVoicePlaysNothingAndBackClearsTheFlag() {
        // With caller_voice removed, answering must still mark the call answered, without ever
        // creating a voice player.
        CallerPrefs.preferences.edit().remove("caller_voice").commit();
        CallerPrefs.setCallScreen("oppo");
        ActivityController<CallActivitySAMSUNG> controller = start(CallActivitySAMSUNG.class);
        swipe(controller.get().callAttendBtn, 300, 0);
        assertTrue(controller.get().callAnswered);
        assertNull(controller.get().voicePlayer);
        // The flag is checked only after the full pause, stop and destroy that follow back.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        assertFalse(CallScreenState.showing);
    }

    @Test
    public void aClosedScreensTimeoutDoesNotEndTheNextCall() {
        CallerPrefs.setCallScreen("xiaomi_miui_9");
        // The first screen is rejected and destroyed early. Its 50 s mark comes about 38 s into
        // the next screen's ring, and 2 + 10 + 40 = 52 s pass in total. The next screen must still
        // be showing and ringing, so a destroyed screen's pending timeout must not end the current
        // one.
        ActivityController<CallXIAOMI_MIUI_Activity> first = start(CallXIAOMI_MIUI_Activity.class);
        first.get().callRejectBtn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        first.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        CallXIAOMI_MIUI_Activity next = start(CallXIAOMI_MIUI_Activity.class).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue(CallScreenState.showing);
        assertFalse(next.isFinishing());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(next.ringtonePlayer).getState());
    }

    /** Starts a call screen as MyService does, with the ring volume up. */
    private <T extends Activity> ActivityController<T> start(Class<T> screen) {
        // FLAG_ACTIVITY_NEW_TASK matches a start from outside an activity. The controller is built
        // without being created, so volume and sensor can be prepared first.
        ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        // Set before setup, because setup runs onCreate and onResume, where ringing starts.
        controller.get().getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // Registers a proximity sensor before creation, so the screen finds one and attaches its
        // listener; the Samsung test later sends events to that listener.
        shadowOf(controller.get().getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
        return controller.setup();
    }

    private void assertRinging(android.media.MediaPlayer ringtone, Vibrator vibrator, TextView name) {
        assertTrue(CallScreenState.showing);
        assertEquals("Mom", name.getText().toString());
        // The ringtone must be started and looping on the ring stream.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(ringtone).getState());
        assertTrue(ringtone.isLooping());
        assertEquals(AudioManager.STREAM_RING, shadowOf(ringtone).getTheAudioStreamType());
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    private void assertAnswered(android.media.MediaPlayer ringtone, android.media.MediaPlayer voice, Vibrator vibrator, View end, View timer) {
        // Answering releases the ringtone and clears its field, so null is the expected state.
        assertNull(ringtone);
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(voice).getState());
        // The voice must play on the voice-call stream, not the ring or music stream.
        assertEquals(AudioManager.STREAM_VOICE_CALL, shadowOf(voice).getTheAudioStreamType());
        assertEquals(View.VISIBLE, end.getVisibility());
        assertEquals(View.VISIBLE, timer.getVisibility());
    }

    private void assertSavedAndClosed(ActivityController<? extends Activity> controller) {
        assertFalse(CallScreenState.showing);
        Calendar now = Calendar.getInstance();
        // Builds the date the way the row stores it: day/month/year with no zero padding, and
        // Calendar's zero-based month raised by one. For example, 5 March gives "5/3/" followed by
        // the year.
        String date = now.get(Calendar.DAY_OF_MONTH) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR);
        // The row is not written synchronously, so this polls up to 250 times at 20 ms, about 5 s,
        // before querying.
        for (int i = 0; i < 250 && countRows() == 0; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        try (Cursor row = AppDatabase.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT callerName, callerNumber, imagePath, callTime, date FROM Calls")) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("Mom", row.getString(0));
            assertEquals("+1 555 0100", row.getString(1));
            assertEquals(context.getString(R.string.mom), row.getString(2));
            // callTime is 00:00 because no clock time passes between answering and ending.
            assertEquals("00:00", row.getString(3));
            assertEquals(date, row.getString(4));
        }
        // The screen finishes 1.5 s after the call ends: it is still open at 1400 ms and finishing
        // by 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(controller.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    /** Rejected or timed out: "Call ended", the flag cleared, the screen closed 1.5 s later, no row. */
    private void assertEndedUnsaved(ActivityController<? extends Activity> controller) {
        assertFalse(CallScreenState.showing);
        TextView status = controller.get().findViewById(R.id.txt);
        assertEquals(context.getString(R.string.callEnded), status.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(controller.get().isFinishing());
        // No row confirms that a rejected or timed-out call is never saved.
        assertEquals(0, countRows());
        controller.pause().stop().destroy();
    }

    private static int countRows() {
        // AppDatabase.instance is null until the database is opened, and tearDown resets it, so
        // this only works after a screen has run in the same test.
        try (Cursor c = AppDatabase.instance.getOpenHelper().getReadableDatabase().query("SELECT * FROM Calls")) {
            return c.getCount();
        }
    }

    /** A finger fling across the view: down, a move and up within 100 ms. */
    private static void swipe(View view, float dx, float dy) {
        // All three events share down time t and step 50 ms apart, with the move halfway, so the
        // view sees a 100 ms fling from (400, 400). For example, dx 300 ends at (700, 400).
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 400 + dx / 2, 400 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 400 + dx, 400 + dy, 0));
    }
}
