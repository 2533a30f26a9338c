// Stand-in for Google Mobile Ads' AdLoader and AdLoader.Builder (com.google.android.gms.ads, not served).
// Plain: loadAd loads nothing.
package adsdk;

import android.content.Context;

import adclient.LoaderDelegate;
import adrequest.AdRequestConfig;

public class NativeAdLoader {
    public final AdListener adListener;

    NativeAdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequestConfig request) {
    }

    public static class Builder {
        public final LoaderDelegate delegate = new LoaderDelegate();
        public final Context context;
        public final String adUnitId;
        public AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public NativeAdLoader build() {
            // Only the listener is carried over; Google's AdLoader also keeps the context and the
            // built loader binder.
            return new NativeAdLoader(adListener);
        }
    }
}
