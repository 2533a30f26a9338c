package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import p2.b_2;

/**
 * Passes each call of a to MainActivity.OnButtonClick, unchanged.
 */
public final class CallMeNowClick
  extends b_2
{
  public final MainActivity activity;
  
  public CallMeNowClick(MainActivity paramMainActivity) {
	this.activity = paramMainActivity;
  }
  
  @Override
  public final void a(View paramView)
  {
    // The view is passed on unchanged, with no check of its own.
    this.activity.OnButtonClick(paramView);
  }
}
