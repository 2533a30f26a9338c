package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import p2.b_2;

/**
 * Passes each call of a to ScheduleCallActivity.OnButtonClick, unchanged, which then sets 300
 * seconds.
 */
public final class FiveMinClick
  extends b_2
{
  public final ScheduleCallActivity activity;
  
  public FiveMinClick(ScheduleCallActivity paramScheduleCallActivity)
  {
    this.activity = paramScheduleCallActivity;
  }
  
  @Override
  public final void a(View paramView)
  {
    this.activity.OnButtonClick(paramView);
  }
}
