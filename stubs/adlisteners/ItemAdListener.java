// Stand-in for the ad library's (com.lw.internalmarkiting, not served) ad listener of NativeItemAdView.
// Plain: the stand-in loaders send no ad events.
package adlisteners;

import adsdk.AdListener;

public class ItemAdListener extends AdListener {
}
