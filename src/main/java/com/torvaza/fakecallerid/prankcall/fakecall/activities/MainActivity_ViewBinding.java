/*
 * Wires MainActivity's layout: it fills the activity's toolbar and drawer fields, then finds
 * thirteen clickable views and gives each its own debouncing listener. Each listener holds the
 * same target activity, so one method receives taps from all thirteen views together with the
 * clicked view. The views are kept in final fields of this binding, and unbind clears neither them
 * nor their listeners.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding
  implements Unbinder
{
  /**
   * Each of these thirteen fields keeps one view that got a listener in the constructor. They are
   * assigned once and never read again in this class.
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

  /**
   * Every id looked up here must exist in source, or findRequiredView throws
   * IllegalStateException. The quoted "method 'OnButtonClick'" text only names the binding in that
   * message. If a lookup fails partway, the earlier views already carry listeners and the later
   * ones get none.
   */
  public MainActivity_ViewBinding(MainActivity target, View source)
  {
    // The two field bindings run before any listener is attached. R.id.toolbar must be a Toolbar
    // in this layout, or the lookup throws IllegalStateException.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The drawer must be a DrawerLayout under drawer_layout. As with the toolbar, a view of
    // another class throws here.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // The local view is reused for every lookup. Each value is stored in its own field before the
    // next lookup replaces it.
    View view = Utils.findRequiredView(source, R.id.settings, "method 'OnButtonClick'");
    // The field is written before the listener is set, so a view keeps its field even if a later
    // line throws.
    this.settings = view;
    // Each view gets a fresh listener instance. None of the thirteen is shared between views.
    view.setOnClickListener(new SettingsClick(target));
    view = Utils.findRequiredView(source, R.id.navCallerInfo, "method 'OnButtonClick'");
    this.navCallerInfo = view;
    view.setOnClickListener(new NavCallerInfoClick(target));
    view = Utils.findRequiredView(source, R.id.nav_share, "method 'OnButtonClick'");
    this.navShare = view;
    view.setOnClickListener(new NavShareClick(target));
    view = Utils.findRequiredView(source, R.id.history, "method 'OnButtonClick'");
    this.history = view;
    view.setOnClickListener(new HistoryClick(target));
    view = Utils.findRequiredView(source, R.id.nav_quit, "method 'OnButtonClick'");
    this.navQuit = view;
    view.setOnClickListener(new NavQuitClick(target));
    view = Utils.findRequiredView(source, R.id.callerInfo, "method 'OnButtonClick'");
    this.callerInfo = view;
    view.setOnClickListener(new CallerInfoClick(target));
    view = Utils.findRequiredView(source, R.id.scheduleCall, "method 'OnButtonClick'");
    this.scheduleCall = view;
    view.setOnClickListener(new ScheduleCallClick(target));
    view = Utils.findRequiredView(source, R.id.RateUs, "method 'OnButtonClick'");
    this.rateUs = view;
    view.setOnClickListener(new RateUsClick(target));
    view = Utils.findRequiredView(source, R.id.nav_moreApps, "method 'OnButtonClick'");
    this.navMoreApps = view;
    view.setOnClickListener(new NavMoreAppsClick(target));
    view = Utils.findRequiredView(source, R.id.callMeNow, "method 'OnButtonClick'");
    this.callMeNow = view;
    view.setOnClickListener(new CallMeNowClick(target));
    view = Utils.findRequiredView(source, R.id.nav_history, "method 'OnButtonClick'");
    this.navHistory = view;
    view.setOnClickListener(new NavHistoryClick(target));
    view = Utils.findRequiredView(source, R.id.advanceSettings, "method 'OnButtonClick'");
    this.advanceSettings = view;
    view.setOnClickListener(new AdvanceSettingsClick(target));
    view = Utils.findRequiredView(source, R.id.nav_privacyPolicy, "method 'OnButtonClick'");
    this.navPrivacyPolicy = view;
    view.setOnClickListener(new NavPrivacyPolicyClick(target));
  }

  /**
   * The views and listeners stay in place after this returns. A caller that needs the clicks
   * stopped has to remove them itself.
   */
  @Override
  public void unbind() {
    // Nothing to release.
  }
}
