/*
 * Click listener that MainActivity_ViewBinding attaches to the history view, so its taps reach the
 * activity.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of doClick to MainActivity.OnButtonClick, unchanged.
 */
public final class HistoryClick
  extends DebouncingOnClickListener
{
  public final MainActivity activity;
  
  public HistoryClick(MainActivity activity) {
	this.activity = activity;
  }
  
  @Override
  public final void doClick(View view)
  {
    // Rapid repeat taps are filtered by the debouncing base class before this runs, so each
    // forwarded call is one accepted click.
    this.activity.OnButtonClick(view);
  }
}
