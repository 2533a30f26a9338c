/*
 * Click listener that MainActivity_ViewBinding attaches to the navCallerInfo view, forwarding its
 * taps to the activity.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of doClick to MainActivity.OnButtonClick, unchanged.
 */
public final class NavCallerInfoClick
  extends DebouncingOnClickListener
{
  public final MainActivity activity;
  
  public NavCallerInfoClick(MainActivity activity) {
	this.activity = activity;
  }
  
  @Override
  public final void doClick(View view)
  {
    // Taps are debounced by the base class first, so a burst of taps reaches the activity once.
    this.activity.OnButtonClick(view);
  }
}
