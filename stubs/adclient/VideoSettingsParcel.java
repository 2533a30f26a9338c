// Stand-in for a Google Mobile Ads internal: the parcel form of VideoOptions.
package adclient;

import adsdk.VideoSettings;

public class VideoSettingsParcel {
    public final boolean startMuted;

    public VideoSettingsParcel(VideoSettings videoSettings) {
        this.startMuted = videoSettings.startMuted;
    }
}
