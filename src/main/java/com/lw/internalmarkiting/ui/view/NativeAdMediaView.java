/*
 * Loads a native ad for this frame layout from the constructor. It uses the native_ids unit, a
 * NativeAdCallback given this view and its context, muted video and a MediaAdListener, all set
 * through the builder's delegate before build and load. A separate public loadBannerAd call
 * fetches a Facebook ads banner with the same id string and hands it to a BannerAdCallback.
 */
package com.lw.internalmarkiting.ui.view;

import adclient.LoaderDelegate;
import adclient.VideoSettingsParcel;

import adsdk.NativeAdLoader;
import adsdk.VideoSettings;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.internal.ads.m40;
import com.google.android.gms.internal.ads.wa0;
import com.google.android.gms.internal.ads.xt;
import com.lw.internalmarkiting.ads.AdRequestFactory;
import com.torvaza.fakecallerid.prankcall.fakecall.R;

import appbase.AppHolder;

import adcallbacks.BannerAdCallback;
import adcallbacks.MediaAdListener;
import adcallbacks.NativeAdCallback;

public class NativeAdMediaView extends FrameLayout {
  public static final int DEFAULT_FLAGS = 0;
  public NativeAdLayout adLayout;
  public NativeBannerAd bannerAd;
  /**
   * Set only when the constructing context is an Activity; otherwise it stays null.
   */
  public Activity activity;

  public NativeAdMediaView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    AppHolder appHolder = AppHolder.INSTANCE;
    this.setupAd(context);
  }

  private void setupAd(Context context) {
    if (context instanceof Activity) {
      activity = (Activity) context;
    }

    NativeAdLoader.Builder builder =
            new NativeAdLoader.Builder(context, context.getString(R.string.native_ids));
    LoaderDelegate delegate = builder.delegate;
    NativeAdCallback callback = new NativeAdCallback(this, context);
    // The listener and options calls are each caught on their own, so the ad still loads if either
    // throws RemoteException.
    try {
      delegate.addNativeAdListener(new m40(callback));
    } catch (RemoteException e) {
      wa0.h("Failed to add google native ad listener", e);
    }
    VideoSettings.Builder videoBuilder = new VideoSettings.Builder();
    videoBuilder.startMuted = true;
    VideoSettings videoSettings = new VideoSettings(videoBuilder);
    try {
      delegate.setNativeAdOptions(new xt(4, false, -1, false, 1, new VideoSettingsParcel(videoSettings), false, 0, 0, false));
    } catch (RemoteException e) {
      wa0.h("Failed to specify native ad options", e);
    }
    builder.withAdListener(new MediaAdListener(this));
    builder.build().loadAd(AdRequestFactory.newAdRequest());
  }

  public final void loadBannerAd(Activity activity) {
    AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
    // Uses the activity passed in rather than the activity field, with the BANNER_HEIGHT_90 size.
    com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, activity.getResources().getString(R.string.native_ids), AdSize.BANNER_HEIGHT_90);
    BannerAdCallback adListener = new BannerAdCallback(this, adView);
    // The listener is attached through the load config, so BannerAdCallback gets this view and the
    // ad view for this request.
    adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
  }
}
