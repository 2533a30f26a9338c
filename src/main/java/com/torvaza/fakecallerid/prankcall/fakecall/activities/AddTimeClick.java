package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of doClick to ScheduleCallActivity.OnButtonClick, which opens the custom time dialog.
 */
public final class AddTimeClick
  extends DebouncingOnClickListener
{
  public final ScheduleCallActivity activity;
  
  public AddTimeClick(ScheduleCallActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void doClick(View view)
  {
    this.activity.OnButtonClick(view);
  }
}
