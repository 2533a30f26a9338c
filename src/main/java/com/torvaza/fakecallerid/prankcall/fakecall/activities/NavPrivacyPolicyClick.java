/*
 * Click listener that MainActivity_ViewBinding attaches to the nav_privacyPolicy view, sending its
 * taps into the activity.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of doClick to MainActivity.OnButtonClick, unchanged.
 */
public final class NavPrivacyPolicyClick
  extends DebouncingOnClickListener
{
  public final MainActivity activity;
  
  public NavPrivacyPolicyClick(MainActivity activity){
	this.activity = activity;
  }
  
  @Override
  public final void doClick(View view)
  {
    // The debouncing base class filters rapid repeat taps before this call, so the activity sees
    // one tap per burst.
    this.activity.OnButtonClick(view);
  }
}
