package com.lw.internalmarkiting.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The exit screen (J1): Main's quit opens it for result 302; quit closes the app, cancel and Back
 * keep it, rate us opens this app's store page.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    private static final String PKG = "com.torvaza.fakecallerid.prankcall.fakecall";

    private static ExitActivity exit() {
        return Robolectric.buildActivity(ExitActivity.class).setup().get();
    }

    @Test
    public void quitFromMainClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_quit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ExitActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(302, request.requestCode);

        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, request.intent).setup().get();
        exit.findViewById(R.id.viewQuit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        assertTrue(exit.isFinishing());

        shadowOf(main).receiveResult(request.intent, shadowOf(exit).getResultCode(), shadowOf(exit).getResultIntent());
        assertTrue(main.isFinishing());
    }

    @Test
    public void cancelAndBackLeaveWithCanceled() {
        ExitActivity cancelled = exit();
        cancelled.findViewById(R.id.viewCancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());

        ExitActivity backed = exit();
        backed.onBackPressed();
        assertTrue(backed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(backed).getResultCode());
    }

    @Test
    public void rateUsOpensTheStorePageAndStays() {
        ExitActivity exit = exit();
        exit.findViewById(R.id.viewRateUs).performClick();
        Intent started = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("market://details?id=" + PKG), started.getData());
        assertFalse(exit.isFinishing());
    }

    @Test
    public void rateUsFallsBackToTheWebStoreWithoutAStoreApp() {
        ActivityController<ExitActivity> controller = Robolectric.buildActivity(ExitActivity.class).setup();
        ExitActivity exit = controller.get();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PKG));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(exit.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(exit.getApplication()).checkActivities(true);

        exit.findViewById(R.id.viewRateUs).performClick();
        assertEquals(web.getData(), shadowOf(exit).getNextStartedActivity().getData());
    }
}
