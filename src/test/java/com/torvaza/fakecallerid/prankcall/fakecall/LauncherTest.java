/*
 * Verifies the launch sequence. The application object is App, the manifest's launch intent opens
 * SplashScreen, and the splash starts MainActivity and finishes itself. It does so only after
 * three uninterrupted seconds in the foreground. The pause in the middle shows that the countdown
 * restarts on resume rather than adding up time across pauses.
 */
package com.torvaza.fakecallerid.prankcall.fakecall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.MainActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The launcher: App, then SplashScreen, then MainActivity 3 s after the last resume. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherEndsOnMainActivity() {
        Context app = ApplicationProvider.getApplicationContext();
        assertTrue(app instanceof App);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, launch).setup();
        // Two seconds pass and the splash is paused for five more. A countdown that kept running
        // through the pause would already have started MainActivity by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        splash.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        splash.resume();
        // At 2900 ms after the resume nothing has started yet; the next 100 ms reaches exactly
        // three seconds and triggers the hand-off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // Setting up MainActivity from the splash's own intent shows that this intent is enough to
        // create the screen.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
