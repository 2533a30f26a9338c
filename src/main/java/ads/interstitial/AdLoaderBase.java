package ads.interstitial;

import adcallbacks.AdListenerBase;

/**
 * Abstract type accepted as the callback of InterstitialLoadTask; it adds nothing to
 * AdListenerBase.
 */
public abstract class AdLoaderBase extends AdListenerBase {
    // Ad events callback

}
