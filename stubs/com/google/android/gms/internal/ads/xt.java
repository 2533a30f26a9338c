// Stand-in for a Google Mobile Ads internal: the parcel form of NativeAdOptions. Plain: it keeps its values.
package com.google.android.gms.internal.ads;

import adclient.VideoSettingsParcel;

public class xt {
    public final int version;
    public final boolean returnUrlsForImageAssets;
    public final int imageOrientation;
    public final boolean requestMultipleImages;
    public final int adChoicesPlacement;
    public final VideoSettingsParcel videoOptions;
    public final boolean requestCustomMuteThisAd;
    public final int mediaAspectRatio;
    public final int swipeGestureDirection;
    public final boolean tapsAllowed;

    public xt(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, VideoSettingsParcel videoOptions, boolean requestCustomMuteThisAd,
              int mediaAspectRatio, int swipeGestureDirection, boolean tapsAllowed) {
        this.version = version;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.requestCustomMuteThisAd = requestCustomMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
        this.swipeGestureDirection = swipeGestureDirection;
        this.tapsAllowed = tapsAllowed;
    }
}
