package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import p2.b_2;

/**
 * Passes each call of a to MainActivity.OnButtonClick, unchanged.
 */
public final class HistoryClick
  extends b_2
{
  public final MainActivity activity;
  
  public HistoryClick(MainActivity paramMainActivity) {
	this.activity = paramMainActivity;
  }
  
  @Override
  public final void a(View paramView)
  {
    // The clicked view goes on as is, with no filtering here.
    this.activity.OnButtonClick(paramView);
  }
}
