package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of a to MainActivity.OnButtonClick, unchanged.
 */
public final class NavHistoryClick
  extends DebouncingOnClickListener
{
  public final MainActivity activity;
  
  public NavHistoryClick(MainActivity paramMainActivity) {
	this.activity = paramMainActivity;
  }
  
  @Override
  public final void doClick(View paramView)
  {
    // The same view goes on, so OnButtonClick sees the clicked view.
    this.activity.OnButtonClick(paramView);
  }
}
