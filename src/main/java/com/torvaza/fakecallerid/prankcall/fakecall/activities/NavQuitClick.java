/*
 * Click listener that MainActivity_ViewBinding attaches to the nav_quit view, so its taps reach
 * the activity.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of doClick to MainActivity.OnButtonClick, unchanged.
 */
public final class NavQuitClick
  extends DebouncingOnClickListener
{
  public final MainActivity activity;
  
  public NavQuitClick(MainActivity activity) {
	this.activity = activity;
  }
  
  @Override
  public final void doClick(View view)
  {
    // The view is forwarded unchanged. Butter Knife's debouncing drops taps made before its posted
    // re-enable runs.
    this.activity.OnButtonClick(view);
  }
}
