package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of a to MainActivity.OnButtonClick, unchanged.
 */
public final class RateUsClick
  extends DebouncingOnClickListener
{
  public final MainActivity activity;
  
  public RateUsClick(MainActivity paramMainActivity) {
	this.activity = paramMainActivity;
  }
  
  @Override
  public final void doClick(View paramView)
  {
    // The clicked view is forwarded unchanged; this class adds no logic.
    this.activity.OnButtonClick(paramView);
  }
}
