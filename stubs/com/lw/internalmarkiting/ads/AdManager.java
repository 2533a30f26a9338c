// Stand-in for the ad library's interstitial gate (com.lw.internalmarkiting, the ad service is not
// available here): it shows no ad and runs the continuation once, at once.
package com.lw.internalmarkiting.ads;

import android.content.Context;

import callbacks.VoidCallback;

public final class AdManager {
    private AdManager() {
    }

    public static void showAd(Context context, VoidCallback callback) {
        callback.onConfirm();
    }
}
