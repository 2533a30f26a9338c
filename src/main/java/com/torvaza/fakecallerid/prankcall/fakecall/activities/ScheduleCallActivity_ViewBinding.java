package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import p2.c_2;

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
    paramScheduleCallActivity.toolbar = ((TextView)c_2.b(paramView, R.id.toolbar, "field 'toolbar'", TextView.class));
    View localView = c_2.a(paramView, R.id.thirtySec, "method 'OnButtonClick'");
    this.thirtySec = localView;
    localView.setOnClickListener(new ThirtySecClick(paramScheduleCallActivity));
    localView = c_2.a(paramView, R.id.oneMin, "method 'OnButtonClick'");
    this.oneMin = localView;
    localView.setOnClickListener(new OneMinClick(paramScheduleCallActivity));
    localView = c_2.a(paramView, R.id.fiveMin, "method 'OnButtonClick'");
    this.fiveMin = localView;
    localView.setOnClickListener(new FiveMinClick(paramScheduleCallActivity));
    localView = c_2.a(paramView, R.id.fifteenMin, "method 'OnButtonClick'");
    this.fifteenMin = localView;
    localView.setOnClickListener(new FifteenMinClick(paramScheduleCallActivity));
    localView = c_2.a(paramView, R.id.thirtyMin, "method 'OnButtonClick'");
    this.thirtyMin = localView;
    localView.setOnClickListener(new ThirtyMinClick(paramScheduleCallActivity));
    localView = c_2.a(paramView, R.id.addTime, "method 'OnButtonClick'");
    this.addTime = localView;
    localView.setOnClickListener(new AddTimeClick(paramScheduleCallActivity));
  }
}
