// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads.AdSize, not served): a banner's size in dp.
package adsdk;

public class BannerSize {
    public static final BannerSize DEFAULT_BANNER = new BannerSize(320, 50);
    public static final BannerSize INVALID_SIZE = new BannerSize(0, 0);
    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
