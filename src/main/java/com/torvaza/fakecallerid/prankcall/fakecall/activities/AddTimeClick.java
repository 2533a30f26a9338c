package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of a to ScheduleCallActivity.OnButtonClick, which opens the custom time dialog.
 */
public final class AddTimeClick
  extends DebouncingOnClickListener
{
  public final ScheduleCallActivity activity;
  
  public AddTimeClick(ScheduleCallActivity paramScheduleCallActivity)
  {
    this.activity = paramScheduleCallActivity;
  }
  
  @Override
  public final void doClick(View paramView)
  {
    this.activity.OnButtonClick(paramView);
  }
}
