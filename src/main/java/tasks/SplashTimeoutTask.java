/*
 * Runnable that passes the splash activity, and a SplashNavigationAction built from it, to
 * AdManager.showAd; opening the next screen is left to that action.
 */
package tasks;

import com.lw.internalmarkiting.ads.AdManager;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SplashScreen;

import app.listeners.SplashNavigationAction;

/**
 * The splash screen's task: when the splash wait is over, shows the ad, then opens MainActivity
 * and closes the splash.
 */
public final class SplashTimeoutTask implements Runnable {
    public final SplashScreen splash;

    public SplashTimeoutTask(int kind, SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        AdManager.showAd(splash, new SplashNavigationAction(splash));
    }
}
