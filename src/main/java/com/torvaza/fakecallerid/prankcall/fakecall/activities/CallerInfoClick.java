/*
 * Click listener that MainActivity_ViewBinding attaches to the callerInfo view, forwarding its
 * taps to the activity.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of doClick to MainActivity.OnButtonClick, unchanged.
 */
public final class CallerInfoClick
  extends DebouncingOnClickListener
{
  /**
   * This is a strong reference, so the activity stays reachable for as long as the view holds this
   * listener.
   */
  public final MainActivity activity;
  
  public CallerInfoClick(MainActivity activity) {
	this.activity = activity;
  }
  
  @Override
  public final void doClick(View view)
  {
    this.activity.OnButtonClick(view);
  }
}
