// Stand-in for Google Mobile Ads' AdLoadCallback (com.google.android.gms.ads.AdLoadCallback, not served), the
// base of ads.interstitial.AdLoaderBase. Plain: no load result arrives.
package adcallbacks;

public abstract class AdListenerBase {
}
