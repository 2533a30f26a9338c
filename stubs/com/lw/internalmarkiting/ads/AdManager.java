package com.lw.internalmarkiting.ads;

import android.content.Context;

import callbacks.VoidCallback;

/**
 * Stand-in for the ad library's interstitial gate (the ad service is not available here): it
 * shows no ad and runs the continuation once, at once.
 */
public final class AdManager {
    private AdManager() {
    }

    public static void showAd(Context context, VoidCallback callback) {
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
