package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of a to MainActivity.OnButtonClick, unchanged.
 */
public final class NavMoreAppsClick
  extends DebouncingOnClickListener
{
  public final MainActivity activity;
  
  public NavMoreAppsClick(MainActivity paramMainActivity) {
	this.activity = paramMainActivity;;
  }
  
  @Override
  public final void doClick(View paramView)
  {
    // The view goes on as given, with no check here.
    this.activity.OnButtonClick(paramView);
  }
}
