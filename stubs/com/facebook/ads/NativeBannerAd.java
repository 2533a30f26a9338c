// Stand-in for Facebook Audience Network's NativeBannerAd (com.facebook.ads, not served), a field type of
// NativeAdMediaView. Plain.
package com.facebook.ads;

public class NativeBannerAd {
}
