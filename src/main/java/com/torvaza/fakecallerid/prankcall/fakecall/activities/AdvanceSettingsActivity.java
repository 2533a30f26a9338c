/*
 * Settings screen with three buttons, which open the ringtone, voice recording and call screen
 * activities, and a bottom navigation bar. Clicks reach OnButtonClick through the listeners that
 * AdvanceSettingsActivity_ViewBinding attaches, and OnButtonClick picks the target activity by
 * view ID.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvaza.fakecallerid.prankcall.fakecall.R;

import app.listeners.SetCallerInfoNavigationListener;

public class AdvanceSettingsActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.toolbar)
    TextView toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advance_settings;
    }

    @Override
    public void initViews() {
        // Fills the @BindView toolbar field from the layout before initBaseViews runs.
        ButterKnife.bind(activityContext);
        initBaseViews();
    }

    @OnClick({R.id.selectRingtone, R.id.recordVoice, R.id.selectScreen})
    public void OnButtonClick(View view) {
        switch (view.getId()) {
            case R.id.selectRingtone: {
                Intent intent = new Intent(context, SetRingtoneActivity.class);
                context.startActivity(intent);
                break;
            }
            case R.id.recordVoice: {
                // This case alone starts from the application context with
                // FLAG_ACTIVITY_SINGLE_TOP, so a RecordsActivity already at the top of the stack
                // is reused instead of stacked again.
                Context context = getApplicationContext();
                Intent intent = new Intent(context, RecordsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            }
            case R.id.selectScreen: {
                Intent intent = new Intent(context, SetCallScreenActivity.class);
                context.startActivity(intent);
                break;
            }
        }
    }

    public void Back(View view){
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Item selections go to SetCallerInfoNavigationListener, which receives this activity; the
        // lookup comes after super.onCreate.
        BottomNavigationView btmNavigation = (BottomNavigationView) findViewById(R.id.btm_navigation);
        btmNavigation.setOnNavigationItemSelectedListener(new SetCallerInfoNavigationListener(this));

    }
}
