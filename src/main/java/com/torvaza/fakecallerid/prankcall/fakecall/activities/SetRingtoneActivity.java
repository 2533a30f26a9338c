/*
 * Lets the user choose the fake call's ringtone. A custom-pick row and a default row each get a
 * listener, and a result with request code 1 saves the chosen Uri in CallerPrefs as a custom
 * ringtone. Back and up both go through AdManager.showAd before closing, while inf_back closes at
 * once.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.listeners.DefaultRingtoneClickListener;
import app.listeners.RingtonePickClickListener;
import app.listeners.SetRingtoneNavigationListener;

import com.lw.internalmarkiting.ads.AdManager;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import prefs.CallerPrefs;

import base.BaseActivity;

import handlers.SetRingtoneExitCallback;

public class SetRingtoneActivity extends BaseActivity {
    TextView toolbar;
    LinearLayout selectRingtone, defaultRingtone;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_set_ringtone;
    }

    @Override
    public final void initViews() {
        ButterKnife.bind(activity);
        selectRingtone.setOnClickListener(new RingtonePickClickListener(this));
        defaultRingtone.setOnClickListener(new DefaultRingtoneClickListener(this));
    }


    public void inf_back(View view) {
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and a non-null Uri is handled, so a cancelled pick
        // leaves the stored ringtone unchanged.
        if ((requestCode == 1) && (resultCode == RESULT_OK) && (data != null) && (data.getData() != null)) {
            String ringtone = String.valueOf(data.getData());

            // The Uri goes under "ring_tone" and the type under "ringtone_type", in two separate
            // apply calls.
            CallerPrefs.preferences.edit().putString("ring_tone", ringtone).apply();
            CallerPrefs.preferences.edit().putString("ringtone_type", "custom_ringtone").apply();
            Toast.makeText(activity, "Ringtone Selected", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // finish runs only when AdManager calls it back; super is not called.
        AdManager.showAd(activity, this::finish);
    }


    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        ((BottomNavigationView) findViewById(R.id.btm_navigation)).setOnNavigationItemSelectedListener(new SetRingtoneNavigationListener(this));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Unlike back, the up path hands AdManager a SetRingtoneExitCallback rather than finish
        // directly; true reports the event as handled.
        AdManager.showAd(activity,new SetRingtoneExitCallback(this));
        return true;
    }
}
