package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import butterknife.internal.Utils;

/**
 * Binds MainActivity's toolbar and drawer, then gives each of thirteen views its own listener
 * object. Every listener forwards to the same OnButtonClick.
 */
public class MainActivity_ViewBinding
  implements Unbinder
{
  /**
   * Each clickable view is kept in a final field once its listener has been set.
   */
  public final View settings;
  public final View navCallerInfo;
  public final View navShare;
  public final View history;
  public final View navQuit;
  public final View callerInfo;
  public final View scheduleCall;
  public final View rateUs;
  public final View navMoreApps;
  public final View callMeNow;
  public final View navHistory;
  public final View advanceSettings;
  public final View navPrivacyPolicy;

  public MainActivity_ViewBinding(MainActivity paramMainActivity, View paramView)
  {
    // The two field bindings run before any listener is attached. R.id.toolbar must be a Toolbar
    // in this layout, or the cast throws ClassCastException.
    paramMainActivity.toolbar = ((Toolbar)Utils.findRequiredViewAsType(paramView, R.id.toolbar, "field 'toolbar'", Toolbar.class));
    paramMainActivity.drawer = ((DrawerLayout)Utils.findRequiredViewAsType(paramView, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class));
    // localView is reused for every view. Each value is stored in its own field before the next
    // lookup replaces it.
    View localView = Utils.findRequiredView(paramView, R.id.settings, "method 'OnButtonClick'");
    this.settings = localView;
    localView.setOnClickListener(new SettingsClick(paramMainActivity));
    localView = Utils.findRequiredView(paramView, R.id.navCallerInfo, "method 'OnButtonClick'");
    this.navCallerInfo = localView;
    localView.setOnClickListener(new NavCallerInfoClick(paramMainActivity));
    localView = Utils.findRequiredView(paramView, R.id.nav_share, "method 'OnButtonClick'");
    this.navShare = localView;
    localView.setOnClickListener(new NavShareClick(paramMainActivity));
    localView = Utils.findRequiredView(paramView, R.id.history, "method 'OnButtonClick'");
    this.history = localView;
    localView.setOnClickListener(new HistoryClick(paramMainActivity));
    localView = Utils.findRequiredView(paramView, R.id.nav_quit, "method 'OnButtonClick'");
    this.navQuit = localView;
    localView.setOnClickListener(new NavQuitClick(paramMainActivity));
    localView = Utils.findRequiredView(paramView, R.id.callerInfo, "method 'OnButtonClick'");
    this.callerInfo = localView;
    localView.setOnClickListener(new CallerInfoClick(paramMainActivity));
    localView = Utils.findRequiredView(paramView, R.id.scheduleCall, "method 'OnButtonClick'");
    this.scheduleCall = localView;
    localView.setOnClickListener(new ScheduleCallClick(paramMainActivity));
    localView = Utils.findRequiredView(paramView, R.id.RateUs, "method 'OnButtonClick'");
    this.rateUs = localView;
    localView.setOnClickListener(new RateUsClick(paramMainActivity));
    localView = Utils.findRequiredView(paramView, R.id.nav_moreApps, "method 'OnButtonClick'");
    this.navMoreApps = localView;
    localView.setOnClickListener(new NavMoreAppsClick(paramMainActivity));
    localView = Utils.findRequiredView(paramView, R.id.callMeNow, "method 'OnButtonClick'");
    this.callMeNow = localView;
    localView.setOnClickListener(new CallMeNowClick(paramMainActivity));
    localView = Utils.findRequiredView(paramView, R.id.nav_history, "method 'OnButtonClick'");
    this.navHistory = localView;
    localView.setOnClickListener(new NavHistoryClick(paramMainActivity));
    localView = Utils.findRequiredView(paramView, R.id.advanceSettings, "method 'OnButtonClick'");
    this.advanceSettings = localView;
    localView.setOnClickListener(new AdvanceSettingsClick(paramMainActivity));
    localView = Utils.findRequiredView(paramView, R.id.nav_privacyPolicy, "method 'OnButtonClick'");
    this.navPrivacyPolicy = localView;
    localView.setOnClickListener(new NavPrivacyPolicyClick(paramMainActivity));
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
