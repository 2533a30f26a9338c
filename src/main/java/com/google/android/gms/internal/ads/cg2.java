package com.google.android.gms.internal.ads;

import android.app.Activity;

/**
 * App-own helper (named under a library package by the code): sets the backgrounds of two views
 * of a screen at once, e.g. the highlighted tile and an unhighlighted one.
 */
public final class cg2 {
    private cg2() {
    }

    public static void d(Activity activity, int firstId, int firstBackground, int secondId, int secondBackground) {
        activity.findViewById(firstId).setBackgroundResource(firstBackground);
        activity.findViewById(secondId).setBackgroundResource(secondBackground);
    }
}
