/*
 * Robolectric tests that build ExitActivity through setup(), then check the result Back leaves and
 * the intent the rate-us button starts.
 */
package com.lw.internalmarkiting.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The exit screen (J1) beyond what MainScreenTest drives through Main's quit: Back leaves with
 * CANCELED, rate us opens this app's store page and stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    /**
     * The expected market link is built from this value, so it must match the app's package name
     * at test time.
     */
    private static final String PKG = "com.torvaza.fakecallerid.prankcall.fakecall";

    private static ExitActivity exit() {
        return Robolectric.buildActivity(ExitActivity.class).setup().get();
    }

    @Test
    public void backLeavesWithCanceled() {
        ExitActivity backed = exit();
        // onBackPressed is called directly; the result code is read from the shadow, since
        // Activity has no public getter for it.
        backed.onBackPressed();
        assertTrue(backed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(backed).getResultCode());
    }

    @Test
    public void rateUsOpensTheStorePageAndStays() {
        ExitActivity exit = exit();
        exit.findViewById(R.id.viewRateUs).performClick();
        // getNextStartedActivity returns the earliest intent recorded since setup, which here is
        // the one started by the click.
        Intent started = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("market://details?id=" + PKG), started.getData());
        assertFalse(exit.isFinishing());
    }
}
