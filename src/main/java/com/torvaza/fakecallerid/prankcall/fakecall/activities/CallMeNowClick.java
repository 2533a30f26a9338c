/*
 * Click listener that MainActivity_ViewBinding attaches to the callMeNow view, sending its taps
 * into the activity's shared click method.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of doClick to MainActivity.OnButtonClick, unchanged.
 */
public final class CallMeNowClick
  extends DebouncingOnClickListener
{
  public final MainActivity activity;
  
  public CallMeNowClick(MainActivity activity) {
	this.activity = activity;
  }
  
  @Override
  public final void doClick(View view)
  {
    // The clicked view goes along unchanged, so the one method that serves all thirteen bound
    // views can tell which one fired.
    this.activity.OnButtonClick(view);
  }
}
