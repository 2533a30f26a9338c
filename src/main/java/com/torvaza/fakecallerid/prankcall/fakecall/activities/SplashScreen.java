/*
 * Splash screen that runs a SplashTimeoutTask after 3 s. The delay is posted in onResume and
 * removed in onPause. Each resume therefore restarts the full 3 s wait, and the task never runs
 * while the screen is paused. handler and runnable stay null until initViews runs.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.os.Handler;

import tasks.SplashTimeoutTask;

import butterknife.ButterKnife;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import base.BaseActivity;
import app.databinding.BaseBinding;

public class SplashScreen extends BaseActivity<BaseBinding> {

    public Handler handler;
    public final static int DEFAULT_STATE = 0;
    public SplashTimeoutTask runnable;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash_screen;
    }

    @Override
    public final void initViews() {
        ButterKnife.bind(activity);
        handler = new Handler();
        // The same instance is posted and removed, so removeCallbacks in onPause can find it.
        runnable = new SplashTimeoutTask(2, this);
    }




    @Override
    public final void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    @Override
    public final void onResume() {
        super.onResume();
        handler.postDelayed(runnable, 3000);
    }


}
