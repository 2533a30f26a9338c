/*
 * Runnable that captures a context, ad unit id, request and callback, and on run builds a loader
 * from the first two and passes it the request data with the callback. An IllegalStateException
 * from that step is caught and handed, labelled "InterstitialAd.load", to a reporter got from the
 * context, so it never leaves run.
 */
package ads.interstitial;

import adrequest.AdRequestConfig;

import android.content.Context;

import com.google.android.gms.internal.ads.o50;
import com.google.android.gms.internal.ads.pz;

public final class InterstitialLoadTask implements Runnable {

    public final AdLoaderBase callback;
    public final Context context;
    public final AdRequestConfig request;
    public final String adUnitId;

    public InterstitialLoadTask(Context context, String adUnitId, AdRequestConfig request, AdLoaderBase callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            pz loader = new pz(context, adUnitId); //the wrapper in google gms ads
            loader.f(request.requestData, callback);
        } catch (IllegalStateException e) {
            o50.b(context).a("InterstitialAd.load", e);
        }
    }
}
