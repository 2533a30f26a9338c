package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import p2.b_2;

/**
 * Passes each call of a to MainActivity.OnButtonClick, unchanged.
 */
public final class SettingsClick
  extends b_2
{
  public final MainActivity activity;
  
  public SettingsClick(MainActivity paramMainActivity) {
	this.activity = paramMainActivity;
  }
  
  @Override
  public final void a(View paramView)
  {
    // The view goes on unchanged; this class adds no logic.
    this.activity.OnButtonClick(paramView);
  }
}
