package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of a to MainActivity.OnButtonClick, unchanged.
 */
public final class NavPrivacyPolicyClick
  extends DebouncingOnClickListener
{
  public final MainActivity activity;
  
  public NavPrivacyPolicyClick(MainActivity paramMainActivity){
	this.activity = paramMainActivity;
  }
  
  @Override
  public final void doClick(View paramView)
  {
    // The clicked view is forwarded as is, with no check here.
    this.activity.OnButtonClick(paramView);
  }
}
