/*
 * Wires ScheduleCallActivity's layout: it fills the toolbar field, then finds six delay buttons
 * and gives each its own debouncing listener. Every listener calls the activity's OnButtonClick,
 * which maps the view's id to a delay or to the custom time dialog.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import butterknife.internal.Utils;

public class ScheduleCallActivity_ViewBinding
  implements Unbinder
{
  /**
   * These six fields keep the buttons that got listeners. They are written once and unbind does
   * not clear them.
   */
  public final View thirtySec;
  public final View oneMin;
  public final View fiveMin;
  public final View fifteenMin;
  public final View thirtyMin;
  public final View addTime;

  public ScheduleCallActivity_ViewBinding(ScheduleCallActivity target, View source)
  {
    // Here the toolbar id must be a TextView, unlike the Toolbar that MainActivity_ViewBinding
    // expects under the same id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TextView.class);
    // Each id must exist in source, or findRequiredView throws IllegalStateException, and every
    // button after it is left without a listener.
    View view = Utils.findRequiredView(source, R.id.thirtySec, "method 'OnButtonClick'");
    this.thirtySec = view;
    view.setOnClickListener(new ThirtySecClick(target));
    view = Utils.findRequiredView(source, R.id.oneMin, "method 'OnButtonClick'");
    this.oneMin = view;
    view.setOnClickListener(new OneMinClick(target));
    view = Utils.findRequiredView(source, R.id.fiveMin, "method 'OnButtonClick'");
    this.fiveMin = view;
    view.setOnClickListener(new FiveMinClick(target));
    view = Utils.findRequiredView(source, R.id.fifteenMin, "method 'OnButtonClick'");
    this.fifteenMin = view;
    view.setOnClickListener(new FifteenMinClick(target));
    view = Utils.findRequiredView(source, R.id.thirtyMin, "method 'OnButtonClick'");
    this.thirtyMin = view;
    view.setOnClickListener(new ThirtyMinClick(target));
    view = Utils.findRequiredView(source, R.id.addTime, "method 'OnButtonClick'");
    this.addTime = view;
    view.setOnClickListener(new AddTimeClick(target));
  }

  @Override
  public void unbind() {}
}
