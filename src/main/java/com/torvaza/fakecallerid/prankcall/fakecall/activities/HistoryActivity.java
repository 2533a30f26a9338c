package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lw.internalmarkiting.ads.AdManager;
import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.database.AppDatabase;

import base.BaseActivity;
import callbacks.VoidCallback;
import app.listeners.AdExitCallback;
import app.listeners.HistoryDeleteListener;
import app.listeners.HistoryNavListener;

public class HistoryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.noDataTxt)
    TextView textView;

    @BindView(R.id.delete)
    ImageView deleteHistory;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public final void initData() {
        // Binding must come before deleteHistory is used below, or that field is still null.
        ButterKnife.bind(activityContext);
        W0((Toolbar) toolbar);
        AppDatabase.getInstance(getApplication());
        deleteHistory.setOnClickListener(new HistoryDeleteListener(this, 0));
    }

    public void inf_back(View view) {
        finish();
    }

    @Override
    public final boolean V0() {
        // Always returns true once the ad is requested. AdExitCallback takes over after the ad.
        AdExitCallback callback = new AdExitCallback(this, 0);
        AdManager.showAd(activityContext, callback);
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Back does not finish right away. finish runs from the ad callback, so the screen stays
        // until the ad flow calls back.
        VoidCallback callback = this::finish;
        AdManager.showAd(activityContext, callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the layout has no btm_navigation view, the next line throws a NullPointerException.
        final BottomNavigationView nav = (BottomNavigationView) findViewById(R.id.btm_navigation);
        nav.setOnNavigationItemSelectedListener(new HistoryNavListener(this));
    }
}
