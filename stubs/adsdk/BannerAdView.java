// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads.AdView, not served). Plain, loads nothing.
package adsdk;

import android.content.Context;

public class BannerAdView extends BaseBannerView {
    public BannerAdView(Context context) {
        super(context);
    }
}
