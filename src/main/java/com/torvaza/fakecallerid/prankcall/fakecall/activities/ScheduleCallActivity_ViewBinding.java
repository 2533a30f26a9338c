package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import butterknife.internal.Utils;

/**
 * Binds the toolbar and six delay buttons. Every listener forwards to
 * ScheduleCallActivity.OnButtonClick, which picks the delay by view id.
 */
public class ScheduleCallActivity_ViewBinding
  implements Unbinder
{
  public final View thirtySec;
  public final View oneMin;
  public final View fiveMin;
  public final View fifteenMin;
  public final View thirtyMin;
  public final View addTime;

  public ScheduleCallActivity_ViewBinding(ScheduleCallActivity paramScheduleCallActivity, View paramView)
  {
    // Here R.id.toolbar is cast to TextView, unlike MainActivity's Toolbar, so each layout must
    // match its own type.
    paramScheduleCallActivity.toolbar = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.toolbar, "field 'toolbar'", TextView.class));
    View localView = Utils.findRequiredView(paramView, R.id.thirtySec, "method 'OnButtonClick'");
    this.thirtySec = localView;
    localView.setOnClickListener(new ThirtySecClick(paramScheduleCallActivity));
    localView = Utils.findRequiredView(paramView, R.id.oneMin, "method 'OnButtonClick'");
    this.oneMin = localView;
    localView.setOnClickListener(new OneMinClick(paramScheduleCallActivity));
    localView = Utils.findRequiredView(paramView, R.id.fiveMin, "method 'OnButtonClick'");
    this.fiveMin = localView;
    localView.setOnClickListener(new FiveMinClick(paramScheduleCallActivity));
    localView = Utils.findRequiredView(paramView, R.id.fifteenMin, "method 'OnButtonClick'");
    this.fifteenMin = localView;
    localView.setOnClickListener(new FifteenMinClick(paramScheduleCallActivity));
    localView = Utils.findRequiredView(paramView, R.id.thirtyMin, "method 'OnButtonClick'");
    this.thirtyMin = localView;
    localView.setOnClickListener(new ThirtyMinClick(paramScheduleCallActivity));
    localView = Utils.findRequiredView(paramView, R.id.addTime, "method 'OnButtonClick'");
    this.addTime = localView;
    localView.setOnClickListener(new AddTimeClick(paramScheduleCallActivity));
  }

  @Override
  public void unbind() {}
}
