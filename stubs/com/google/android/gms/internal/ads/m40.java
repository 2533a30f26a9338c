// Stand-in for a Google Mobile Ads internal: the binder wrapper of a NativeAd.OnNativeAdLoadedListener. Plain.
package com.google.android.gms.internal.ads;

public class m40 {
    public final Object listener;

    public m40(Object listener) {
        this.listener = listener;
    }
}
