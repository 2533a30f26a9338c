/*
 * Click listener that MainActivity_ViewBinding attaches to the view with id advanceSettings, so
 * that view's taps reach the activity.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of doClick to MainActivity.OnButtonClick, unchanged.
 */
public final class AdvanceSettingsClick
  extends DebouncingOnClickListener
{
  public final MainActivity activity;
  
  public AdvanceSettingsClick(MainActivity activity) {
	this.activity = activity;
  }
  
  @Override
  public final void doClick(View view)
  {
    // The Butter Knife base class drops a tap that arrives before its posted re-enable runs, so a
    // quick double tap is forwarded once.
    this.activity.OnButtonClick(view);
  }
}
