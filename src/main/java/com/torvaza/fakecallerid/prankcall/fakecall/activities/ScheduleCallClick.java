package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import p2.b_2;

/**
 * Passes each call of a to MainActivity.OnButtonClick, unchanged.
 */
public final class ScheduleCallClick
  extends b_2
{
  public final MainActivity activity;
  
  public ScheduleCallClick(MainActivity paramMainActivity) {
	this.activity = paramMainActivity;
  }
  
  @Override
  public final void a(View paramView)
  {
    // The view is forwarded as is, with no filtering of its own.
    this.activity.OnButtonClick(paramView);
  }
}
