package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of a to ScheduleCallActivity.OnButtonClick, unchanged, which then sets 1800
 * seconds.
 */
public final class ThirtyMinClick
  extends DebouncingOnClickListener
{
  public final ScheduleCallActivity activity;
  
  public ThirtyMinClick(ScheduleCallActivity paramScheduleCallActivity)
  {
    this.activity = paramScheduleCallActivity;
  }
  
  @Override
  public final void doClick(View paramView)
  {
    this.activity.OnButtonClick(paramView);
  }
}
