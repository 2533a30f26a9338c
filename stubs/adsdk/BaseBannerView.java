// Stand-in for Google Mobile Ads' BaseAdView (com.google.android.gms.ads.BaseAdView, not served): an empty
// view that keeps its size and unit id and loads nothing.
package adsdk;

import android.content.Context;
import android.widget.FrameLayout;

import adrequest.AdRequestConfig;

public class BaseBannerView extends FrameLayout {
    public BannerSize adSize;
    public String adUnitId;

    public BaseBannerView(Context context) {
        super(context);
    }

    /**
     * Google's view throws on setting the size or unit id twice; these setters overwrite.
     */
    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequestConfig request) {
    }
}
