// Stand-in for the ad library's (com.lw.internalmarkiting, not served) ad listener of NativeAdMediaView.
// Plain: the stand-in loaders send no ad events.
package adcallbacks;

import adsdk.AdListener;

import com.lw.internalmarkiting.ui.view.NativeAdMediaView;

public class MediaAdListener extends AdListener {
    public final NativeAdMediaView view;

    public MediaAdListener(NativeAdMediaView view) {
        this.view = view;
    }
}
