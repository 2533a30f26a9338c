// Stand-in for a Google Mobile Ads internal: its client utility (the type of sa0.b, which
// AdaptiveBannerView reads into an unused local). Plain.
package com.google.android.gms.internal.ads;

public class cy1 {
}
