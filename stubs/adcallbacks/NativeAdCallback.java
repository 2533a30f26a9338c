// Stand-in for the ad library's (com.lw.internalmarkiting, not served) native-ad-loaded listener of
// NativeAdMediaView. Plain: the stand-in loaders deliver no ad.
package adcallbacks;

import android.content.Context;

import com.lw.internalmarkiting.ui.view.NativeAdMediaView;

public class NativeAdCallback {
    public final NativeAdMediaView view;
    public final Context context;

    public NativeAdCallback(NativeAdMediaView view, Context context) {
        this.view = view;
        this.context = context;
    }
}
