package androidx.activity;

import com.lw.internalmarkiting.ads.AdManager;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SplashScreen;

import app.listeners.SplashNavigationAction;

/**
 * The app's own splash task (kind 2): when the splash wait is over, shows the ad, then opens
 * MainActivity and closes the splash.
 */
public final class k_2 implements Runnable {
    public final SplashScreen splash;

    public k_2(int kind, SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        AdManager.showAd(splash, new SplashNavigationAction(splash));
    }
}
