package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of a to MainActivity.OnButtonClick, unchanged.
 */
public final class CallerInfoClick
  extends DebouncingOnClickListener
{
  public final MainActivity activity;
  
  public CallerInfoClick(MainActivity paramMainActivity) {
	this.activity = paramMainActivity;
  }
  
  @Override
  public final void doClick(View paramView)
  {
    // The clicked view goes on unchanged, with no check here.
    this.activity.OnButtonClick(paramView);
  }
}
