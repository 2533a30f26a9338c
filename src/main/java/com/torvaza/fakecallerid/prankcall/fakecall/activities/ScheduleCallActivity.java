/*
 * Lets the user choose how long before a scheduled call. A preset button stores a delay in seconds
 * under "time_delay" in CallerPrefs, restarts MyService and closes the screen. The add-time button
 * opens a dialog for a custom value instead. Both paths first check the overlay permission;
 * without it they open the system overlay settings with request code 2222 or 2323, and
 * onActivityResult resumes the matching path once the permission is granted. Back and up
 * navigation go through AdManager.showAd with a callback instead of closing the screen directly.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.services.MyService;

import base.BaseActivity;
import callbacks.AdCloseCallback;
import callbacks.BackAdCallback;
import com.lw.internalmarkiting.ads.AdManager;
import app.listeners.ScheduleBottomNavListener;
import app.listeners.ScheduleTimeConfirmListener;
import app.listeners.TimeUnitHintListener;
import prefs.CallerPrefs;

public class ScheduleCallActivity
  extends BaseActivity
{
  public static final int NO_DELAY = 0;
  /**
   * Holds the delay in seconds chosen by the last preset. applyTimeDelay writes it to preferences.
   */
  public int timeDelay;
  TextView toolbar;
  
  public ScheduleCallActivity() {}
  
  @OnClick
  public void OnButtonClick(View view)
  {
    // An id that matches no case returns at default, so timeDelay is left unchanged.
    int delaySeconds = 0;
    switch (view.getId())
    {
    default: 
      return;
      
    case R.id.addTime: 
      // The overlay permission is needed before the custom time dialog can be used
      if (Settings.canDrawOverlays(this.activityContext))
      {
        showTimeDialog();
        return;
      }
      // Without the permission no dialog opens now. onActivityResult opens it once request 2323
      // returns with the permission granted.
      startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 2323);
      return;
      
    case R.id.thirtyMin: 
      delaySeconds = 1800;
      break;
      
    case R.id.fifteenMin: 
      delaySeconds = 900;
      break;
      
    case R.id.fiveMin: 
      delaySeconds = 300;
      break;
      
    case R.id.oneMin: 
      delaySeconds = 60;
      break;
      
    // This is the last case, so it falls out of the switch without a break. Any new case added
    // below it would need a break here.
    case R.id.thirtySec: 
      delaySeconds = 30;
    }
    // For example, tapping fiveMin stores 300 here, and applyTimeDelay then saves 300 as
    // time_delay.
    this.timeDelay = delaySeconds;
    applyTimeDelay();
  }
  
  public final void applyTimeDelay() {
    if (Settings.canDrawOverlays(this.activityContext))
    {
      // Steps run in this order: stop, save, start. The fresh MyService start comes after
      // time_delay holds the new value.
      this.baseContext.stopService(new Intent(this.baseContext, MyService.class));
      // apply updates the in-memory preferences at once and writes to disk later, so a getInt that
      // follows already sees the new delay.
      CallerPrefs.preferences.edit().putInt("time_delay", this.timeDelay).apply();
      this.baseContext.startService(new Intent(this.baseContext, MyService.class));
      // Only the granted branch closes the screen. Without the permission the screen stays open
      // while the settings page is shown.
      finish();
      return;
    }
    // If the user comes back without granting the permission, onActivityResult does nothing, and
    // timeDelay keeps the chosen value for a later tap.
    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 2222);
  }
  
  public final void showTimeDialog()
  {
    final Dialog dialog = new Dialog(this.activityContext);
    dialog.setContentView(R.layout.time_select_dialog);
    dialog.setCancelable(false);
    // When no delay has been saved yet, the default of 10 is used. The value is shown as seconds,
    // because the seconds button is checked below.
    int storedDelay = CallerPrefs.preferences.getInt("time_delay", 10);
    ConstraintLayout mainLayout = dialog.findViewById(R.id.main_layout);
    final EditText timeInput = dialog.findViewById(R.id.timeInput);
    final TextView okButton = dialog.findViewById(R.id.ok);
    RadioGroup unitGroup = dialog.findViewById(R.id.radioGroup);
    final RadioButton minutesButton = dialog.findViewById(R.id.minutesBtn);
    final RadioButton secondsButton = dialog.findViewById(R.id.secondsBtn);
    timeInput.setText(String.valueOf(storedDelay));
    secondsButton.setChecked(true);
    // The confirm listener gets the input and both radio buttons, so it can read the number
    // together with its unit.
    okButton.setOnClickListener(new ScheduleTimeConfirmListener(this, timeInput, secondsButton, dialog, minutesButton));
    unitGroup.setOnCheckedChangeListener(new TimeUnitHintListener(timeInput));

    // Dialog takes 80% of the screen width, centered
    int dialogWidth = (int)(Resources.getSystem().getDisplayMetrics().widthPixels * 0.8F);
    // For example, on a screen 1080 pixels wide, 1080 × 0.8 = 864 pixels. The cast assumes
    // main_layout sits directly in a FrameLayout and throws ClassCastException otherwise.
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)mainLayout.getLayoutParams();
    layoutParams.width = dialogWidth;
    layoutParams.gravity = Gravity.CENTER;
    // A dialog is not shown while the activity is finishing. Its layout and background are still
    // set up either way.
    if (!this.activityContext.isFinishing())
    {
      dialog.show();
    }
    // The new width and gravity take effect when setLayoutParams is called, here after show.
    mainLayout.setLayoutParams(layoutParams);
    Window window = dialog.getWindow();
    // getWindow may return null.
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }
  
  // Request codes: 2222 applies a preset delay, 2323 opens the custom time dialog
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // The two checks are independent, and each runs only when the permission is now granted. A
    // denied request leads to nothing further.
    if (requestCode == 2222 && Settings.canDrawOverlays(this.activityContext)) {
      applyTimeDelay();
    }
    if (requestCode == 2323 && Settings.canDrawOverlays(this.activityContext)) {
      showTimeDialog();
    }
  }
  

    @Override
    public final boolean onSupportNavigateUp() {
        // Returns true whether or not an ad is shown. This method does not finish the activity
        // itself.
        AdCloseCallback closeAdCallback = new AdCloseCallback(this);
        AdManager.showAd(this.baseContext, closeAdCallback);
        return true;
    }
  
  @Override
  public final int getLayoutId()
  {
    return R.layout.activity_schedule_call;
  }
  
  @Override
  public final void initViews()
  {
    // Butter Knife builds ScheduleCallActivity_ViewBinding here, which sets the toolbar and the
    // six click listeners. This happens before initBaseViews runs.
    ButterKnife.bind(this);
    initBaseViews();
  }
  
  public void btn_Back(View view)
  {
    finish();
  }
  
    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so pressing back never closes the screen by itself.
        // What happens next depends on the ad call and its callback.
        BackAdCallback closeAdCallback = new BackAdCallback(this);
        AdManager.showAd(this.baseContext, closeAdCallback);
    }
  
  @Override
  public final void onCreate(Bundle savedInstances)
  {
    // This runs after super.onCreate, when the view lookup can succeed. A missing view would throw
    // NullPointerException, and a view of another class would throw ClassCastException.
    super.onCreate(savedInstances);
    ((BottomNavigationView)findViewById(R.id.btm_navigation)).setOnNavigationItemSelectedListener(new ScheduleBottomNavListener(this));
  }
}
