// Stand-in for a Google Mobile Ads internal: the ad-loader builder binder behind AdLoader.Builder
// (forNativeAd / withNativeAdOptions). Plain: it keeps what it is given.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.m40;
import com.google.android.gms.internal.ads.xt;

public class LoaderDelegate {
    public m40 nativeAdListener;
    public xt nativeAdOptions;

    public void addNativeAdListener(m40 listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void setNativeAdOptions(xt options) throws RemoteException {
        this.nativeAdOptions = options;
    }
}
