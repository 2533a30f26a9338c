/*
 * Click listener that MainActivity_ViewBinding attaches to the RateUs view, so its taps reach the
 * activity.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of doClick to MainActivity.OnButtonClick, unchanged.
 */
public final class RateUsClick
  extends DebouncingOnClickListener
{
  public final MainActivity activity;
  
  public RateUsClick(MainActivity activity) {
	this.activity = activity;
  }
  
  @Override
  public final void doClick(View view)
  {
    // The tapped view goes through unchanged, letting one activity method serve every bound view.
    this.activity.OnButtonClick(view);
  }
}
