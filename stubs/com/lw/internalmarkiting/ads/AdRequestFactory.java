// Stand-in for the ad library's AdRequestFactory (com.lw.internalmarkiting, not served): builds the
// request the ad views pass to loadAd. Plain: no ad service is asked.
package com.lw.internalmarkiting.ads;

import adrequest.AdRequestConfig;

public class AdRequestFactory {
    public static AdRequestConfig newAdRequest() {
        return new AdRequestConfig();
    }
}
