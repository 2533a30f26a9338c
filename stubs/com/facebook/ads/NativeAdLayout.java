// Stand-in for Facebook Audience Network's NativeAdLayout (com.facebook.ads, not served), a field type of
// NativeAdMediaView. Plain.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }
}
