/*
 * Click listener that MainActivity_ViewBinding attaches to the scheduleCall view, so its taps
 * reach the activity.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of doClick to MainActivity.OnButtonClick, unchanged.
 */
public final class ScheduleCallClick
  extends DebouncingOnClickListener
{
  public final MainActivity activity;
  
  public ScheduleCallClick(MainActivity activity) {
	this.activity = activity;
  }
  
  @Override
  public final void doClick(View view)
  {
    // The debouncing base class lets one tap per burst through, and that tap is passed on with its
    // view.
    this.activity.OnButtonClick(view);
  }
}
