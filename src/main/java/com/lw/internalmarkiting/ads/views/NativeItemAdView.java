/*
 * Shows a native ad inside this frame layout. In the layout editor it only inflates a placeholder.
 * At run time the constructor builds a loader for the native_ids unit, registers a BackAdCallback
 * bound to this view, asks for muted video, attaches an ItemAdListener and starts loading. All
 * setup goes through the builder's delegate before build() is called.
 */
package com.lw.internalmarkiting.ads.views;

import adclient.LoaderDelegate;
import adclient.VideoSettingsParcel;

import adlisteners.ItemAdListener;

import adsdk.NativeAdLoader;
import adsdk.VideoSettings;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.m40;
import com.google.android.gms.internal.ads.wa0;
import com.google.android.gms.internal.ads.xt;
import com.lw.internalmarkiting.ads.AdRequestFactory;
import com.torvaza.fakecallerid.prankcall.fakecall.R;

import callbacks.BackAdCallback;

import appbase.AppHolder;

public class NativeItemAdView extends FrameLayout {
  public static final int DEFAULT_FLAGS = 0;

  public NativeItemAdView(Context context, AttributeSet attrs) {
    super(context, attrs, DEFAULT_FLAGS);
    AppHolder appHolder;
           // Because of this check, the preview shows only the placeholder and none of the ad code
           // runs.
           if (isInEditMode()) {
            // Inflate the placeholder layout for the IDE preview.
            LayoutInflater.from(context).inflate(R.layout.native_item_ad, this, true);

           } else {
             appHolder = AppHolder.INSTANCE;
            NativeAdLoader.Builder builder =
                    new NativeAdLoader.Builder(getContext(), getContext().getString(R.string.native_ids));
            LoaderDelegate delegate = builder.delegate;
            BackAdCallback callback = new BackAdCallback(this);
            // A RemoteException is caught and passed to wa0.h with a message, so the options and
            // the load still go ahead without the listener.
            try {
              delegate.addNativeAdListener(new m40(callback));
            } catch (RemoteException e) {
              wa0.h("Failed to add google native ad listener", e);
            }
            // Only startMuted is set; every other video setting keeps the builder's default.
            VideoSettings.Builder videoBuilder = new VideoSettings.Builder();
            videoBuilder.startMuted = true;
            VideoSettings videoSettings = new VideoSettings(videoBuilder);
            try {
              delegate.setNativeAdOptions(new xt(4, false, -1, false, 1, new VideoSettingsParcel(videoSettings), false, 0, 0, false));
            } catch (RemoteException e) {
              wa0.h("Failed to specify native ad options", e);
            }
            builder.withAdListener(new ItemAdListener());
            // The request comes from AdRequestFactory, so loading starts as soon as the view is
            // inflated.
            builder.build().loadAd(AdRequestFactory.newAdRequest());
  }
}
    }
