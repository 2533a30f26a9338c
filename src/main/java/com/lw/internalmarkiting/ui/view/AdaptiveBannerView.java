/*
 * Builds an adaptive banner sized to the current screen and adds it as the only child of this
 * layout. The size, the banner_ids unit and a fresh request are all applied in the constructor.
 * Width is the default display's width in dp, and height follows a width-based curve bounded by
 * the screen height.
 */
package com.lw.internalmarkiting.ui.view;

import adsdk.BannerAdView;
import adsdk.BannerSize;
import adsdk.BaseBannerView;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.cy1;
import com.google.android.gms.internal.ads.sa0;
import com.lw.internalmarkiting.ads.AdRequestFactory;
import com.torvaza.fakecallerid.prankcall.fakecall.R;

import appbase.AppHolder;

public class AdaptiveBannerView extends FrameLayout {

  public AdaptiveBannerView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    AppHolder appHolder = AppHolder.INSTANCE;

    BaseBannerView adView = new BannerAdView(context);
    adView.setAdSize(getAdSize());
    adView.setAdUnitId(context.getString(R.string.banner_ids));
    adView.loadAd(AdRequestFactory.newAdRequest());
    addView(adView);
  }

  private BannerSize getAdSize() {
    Context context = getContext();
    // Determine the screen width to use for the ad width.
    int adWidth = getAdWidth();
    BannerSize defaultSize = BannerSize.DEFAULT_BANNER;
    cy1 clientUtil = sa0.b;
    Resources resources;
    DisplayMetrics displayMetrics;
    int screenHeightDp;
    if (context != null && (resources = (context.getApplicationContext() != null ? context.getApplicationContext()
            : context).getResources()) != null && (displayMetrics = resources.getDisplayMetrics()) != null
            && resources.getConfiguration() != null) {
      // Converts pixels to dp; -1 marks that the display metrics could not be read.
      screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
    } else {
      screenHeightDp = -1;
    }

    // Anchored adaptive banner: the height follows the width, capped at 15% of the screen height.
    BannerSize adSize;
    if (screenHeightDp == -1) {
      adSize = BannerSize.INVALID_SIZE;
    } else {
      // Example: a screen 411 dp wide and 891 dp tall gives maxHeight = min(90, 134) = 90. The
      // last branch gives round(411 / 320 * 50) = 64, so the result is 411 x 64.
      int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
      int height;
      if (adWidth > 655) {
        height = Math.round(adWidth / 728.0F * 90.0F);
      } else if (adWidth > 632) {
        height = 81;
      } else if (adWidth > 526) {
        height = Math.round(adWidth / 468.0F * 60.0F);
      } else if (adWidth > 432) {
        height = 68;
      } else {
        height = Math.round(adWidth / 320.0F * 50.0F);
      }
      // The 50 dp floor is applied after the cap, so it wins when 15% of the screen height is
      // under 50; for example, a 300 dp tall screen caps at 45 but still gets 50.
      int clampedHeight = Math.max(Math.min(height, maxHeight), 50);
      adSize = new BannerSize(adWidth, clampedHeight);
    }
    // The adaptive flag is set on INVALID_SIZE as well.
    adSize.adaptive = true;
    return adSize;
  }

  private int getAdWidth() {
    // Determine the screen width (less decorations) to use for the ad width.
    final DisplayMetrics metrics = getDisplayMetrics();
    final float density = metrics.density;
    final float widthPixels = metrics.widthPixels;

    // The cast truncates rather than rounds: 1080 px at density 2.625 is 411.43 dp, giving 411.
    return (int) (widthPixels / density);
  }

  private DisplayMetrics getDisplayMetrics() {
    // Get the window's display metrics.

    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    return metrics;
  }

  private WindowManager getWindowManager() {
    return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
  }
}
