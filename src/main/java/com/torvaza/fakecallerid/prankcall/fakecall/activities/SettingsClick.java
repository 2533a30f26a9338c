/*
 * Click listener that MainActivity_ViewBinding attaches to the settings view, the first view bound
 * there.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of doClick to MainActivity.OnButtonClick, unchanged.
 */
public final class SettingsClick
  extends DebouncingOnClickListener
{
  public final MainActivity activity;
  
  public SettingsClick(MainActivity activity) {
	this.activity = activity;
  }
  
  @Override
  public final void doClick(View view)
  {
    // The view is forwarded unchanged, so the shared activity method receives exactly the settings
    // view that was tapped.
    this.activity.OnButtonClick(view);
  }
}
