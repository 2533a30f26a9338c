// Stand-in for a Google Mobile Ads internal: the holder of the shared client utility, read by
// AdaptiveBannerView into an unused local. Plain.
package com.google.android.gms.internal.ads;

public class sa0 {
    public static final cy1 b = new cy1();
}
