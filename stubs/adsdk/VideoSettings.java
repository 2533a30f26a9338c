// Stand-in for Google Mobile Ads' VideoOptions and VideoOptions.Builder (com.google.android.gms.ads, not served).
package adsdk;

public class VideoSettings {
    public final boolean startMuted;

    public VideoSettings(Builder builder) {
        this.startMuted = builder.startMuted;
    }

    public static class Builder {
        public boolean startMuted = true;
    }
}
