// Stand-in for Facebook Audience Network's AdSettings (com.facebook.ads, not served): keeps the test devices.
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public class AdSettings {
    public static final List<String> testDevices = new ArrayList<>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
