/*
 * Click listener that MainActivity_ViewBinding attaches to the nav_history view, separate from the
 * one on the history view.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each call of doClick to MainActivity.OnButtonClick, unchanged.
 */
public final class NavHistoryClick
  extends DebouncingOnClickListener
{
  public final MainActivity activity;
  
  public NavHistoryClick(MainActivity activity) {
	this.activity = activity;
  }
  
  @Override
  public final void doClick(View view)
  {
    // The same view that was tapped is handed on, so the shared activity method can tell it apart
    // from the history view.
    this.activity.OnButtonClick(view);
  }
}
