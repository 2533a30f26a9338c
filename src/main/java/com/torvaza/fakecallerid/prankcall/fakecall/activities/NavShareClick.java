package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of a to MainActivity.OnButtonClick, unchanged.
 */
public final class NavShareClick
  extends DebouncingOnClickListener
{
  public final MainActivity activity;
  
  public NavShareClick(MainActivity paramMainActivity) {
	this.activity = paramMainActivity;
  }
  
  @Override
  public final void doClick(View paramView)
  {
    // The view is forwarded unchanged, with no check of its own.
    this.activity.OnButtonClick(paramView);
  }
}
