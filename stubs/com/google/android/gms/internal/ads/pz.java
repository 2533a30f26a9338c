// Stand-in for a Google Mobile Ads internal: the interstitial loader behind InterstitialAd.load.
// Plain: it loads nothing and calls no callback.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adcallbacks.AdListenerBase;

public class pz {
    public final Context context;
    public final String adUnitId;

    public pz(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void f(Object requestData, AdListenerBase callback) {
    }
}
