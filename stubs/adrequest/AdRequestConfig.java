// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads.AdRequest, not served) with its
// request data. Plain.
package adrequest;

public class AdRequestConfig {
    public final Object requestData = new Object();
}
