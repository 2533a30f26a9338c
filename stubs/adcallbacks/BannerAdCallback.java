// Stand-in for the ad library's (com.lw.internalmarkiting, not served) Audience Network banner listener of
// NativeAdMediaView. Plain: the stand-in AdView sends no events.
package adcallbacks;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.lw.internalmarkiting.ui.view.NativeAdMediaView;

public class BannerAdCallback implements AdListener {
    public final NativeAdMediaView view;
    public final AdView adView;

    public BannerAdCallback(NativeAdMediaView view, AdView adView) {
        this.view = view;
        this.adView = adView;
    }
}
