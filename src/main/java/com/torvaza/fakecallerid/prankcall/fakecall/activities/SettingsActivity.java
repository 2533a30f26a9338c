/*
 * Settings screen with two toggles: vibrate on call and shake. Tapping a row flips its checkbox,
 * and the checkbox listener repaints the icon and label, saves the state to CallerPrefs and, for
 * shake, starts or stops ShakeService. Shake needs the draw-over-apps permission. Without it, the
 * system permission screen opens with request code 2222, and onActivityResult checks the
 * permission again and settles the box. The saved states are restored in initViews before any
 * listener is attached.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.services.ShakeService;

import base.BaseActivity;
import prefs.CallerPrefs;

public class SettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {




    @BindView(R.id.toolbar)
    Toolbar toolbar;



    @BindView(R.id.shakeMobile)
     ConstraintLayout shakeMobile;

    @BindView(R.id.vibrateOnCall)
    ConstraintLayout vibrate_layout;
    @BindView(R.id.shakeImageView)
    ImageView shakeImageView;
    @BindView(R.id.vibrateImageView)
    ImageView vibrateImageView;
    @BindView(R.id.shakeTextView)
    TextView shakeTextView;
    @BindView(R.id.vibrateTextView)
    TextView vibrateTextView;
    @BindView(R.id.vibrateTick)
    CheckBox vibrateTick;
    @BindView(R.id.shakeTick)
    CheckBox shakeTick;


    @Override
    public final void initViews() {
        ButterKnife.bind(activity);
        ButterKnife.bind(activity);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        shakeMobile.setOnClickListener(this);
        vibrate_layout.setOnClickListener(this);


        int uncheckedColor = getResources().getColor(R.color.colorAccent);
        int checkedColor = getResources().getColor(R.color.colorPrimaryDark);

        // The first matching state wins: unchecked boxes take colorAccent and checked ones
        // colorPrimaryDark, the same pair used for the labels.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked},
                        new int[]{android.R.attr.state_checked}
                },
                new int[]{
                        uncheckedColor,
                        checkedColor
                }
        );

        vibrateTick.setButtonTintList(colorStateList);
        shakeTick.setButtonTintList(colorStateList);


        // Shake shows as on only if it was saved on and the overlay permission is still granted.
        // Defaults are false for shake and true for vibrate.
        shakeTick.setChecked(Settings.canDrawOverlays(context) && CallerPrefs.preferences.getBoolean("shake_status", false));
        vibrateTick.setChecked(CallerPrefs.preferences.getBoolean("vibration_status", true));

        // Listeners are attached after the restored states are set. This way restoring fires no
        // saves and no service start or stop, which is why the icons are painted by hand below.
        vibrateTick.setOnCheckedChangeListener(this);
        shakeTick.setOnCheckedChangeListener(this);
        // The icons and labels are painted here for the restored states.
        vibrateImageView.setImageResource(vibrateTick.isChecked() ? R.drawable.vibrate_selected : R.drawable.vibrate_un_seelcted);
        vibrateTextView.setTextColor(ResourcesCompat.getColor(getResources(), vibrateTick.isChecked() ? R.color.colorPrimaryDark : R.color.colorAccent, null));
        shakeImageView.setImageResource(shakeTick.isChecked() ? R.drawable.shake_selected : R.drawable.shake);
        shakeTextView.setTextColor(ResourcesCompat.getColor(getResources(), shakeTick.isChecked() ? R.color.colorPrimaryDark : R.color.colorAccent, null));

    }



    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2222: request code of the overlay permission screen
        if (requestCode == 2222) {
            // If the box is already checked, setChecked(true) fires no change callback, so the
            // repaint and the service start are done here directly.
            if (Settings.canDrawOverlays(context)) {
                shakeTick.setChecked(true);
                shakeTextView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark,null));
                shakeImageView.setImageResource(R.drawable.shake_selected);
                startService(new Intent(context, ShakeService.class));
            } else {
                // This change does fire onCheckedChanged, which repaints, stops ShakeService and
                // saves false.
                shakeTick.setChecked(false);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_settings;
    }


    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Rows only flip their checkbox; all the work happens in onCheckedChanged.
        switch (v.getId()) {

            case R.id.vibrateOnCall:
                vibrateTick.setChecked(!vibrateTick.isChecked());
                break;
            case R.id.shakeMobile:
                shakeTick.setChecked(!shakeTick.isChecked());
                break;
        }
    }



    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.vibrateTick:
                if (isChecked) {
                    vibrateTextView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark,null));
                    vibrateImageView.setImageResource(R.drawable.vibrate_selected);
                } else {
                    vibrateTextView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent,null));
                    vibrateImageView.setImageResource(R.drawable.vibrate_un_seelcted);
                }
                // apply() writes the preference in the background.
                CallerPrefs.preferences.edit().putBoolean("vibration_status", isChecked).apply();
                break;
            case R.id.shakeTick:
                if (isChecked) {
                    // Without the permission the box stays checked and true is saved at the end of
                    // this case. The result is then settled in onActivityResult under request code
                    // 2222.
                    if (Settings.canDrawOverlays(context)) {
                        shakeTextView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark,null));
                        shakeImageView.setImageResource(R.drawable.shake_selected);
                        startService(new Intent(context, ShakeService.class));
                    } else {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 2222);
                    }
                } else {
                    shakeTextView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent,null));
                    shakeImageView.setImageResource(R.drawable.shake);
                    stopService(new Intent(context, ShakeService.class));
                }
                // Saved in every shake branch, including while the permission request is pending.
                CallerPrefs.preferences.edit().putBoolean("shake_status", isChecked).apply();
                break;
        }
    }
}
