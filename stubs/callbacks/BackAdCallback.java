// Stand-in for the ad library's (com.lw.internalmarkiting, not served) native-ad-loaded listener of
// NativeItemAdView. Plain: the stand-in loaders deliver no ad.
package callbacks;

import com.lw.internalmarkiting.ads.views.NativeItemAdView;

public class BackAdCallback {
    public final NativeItemAdView view;

    public BackAdCallback(NativeItemAdView view) {
        this.view = view;
    }
}
