// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads.AdListener, not served), the type
// that NativeAdLoader.Builder.withAdListener takes. Plain: no ad events arrive.
package adsdk;

public abstract class AdListener {
}
