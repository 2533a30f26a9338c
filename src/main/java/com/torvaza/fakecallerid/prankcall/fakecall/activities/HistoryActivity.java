/*
 * Lists saved calls. initData binds the views, gets the AppDatabase instance, attaches the delete
 * icon's listener and a vertical LinearLayoutManager, and then calls loadHistory. loadHistory runs
 * getCallDao().getAll() on an io thread and, back on the main thread, sets a new HistoryAdapter
 * and shows or hides the empty-list text. database must be set before loadHistory runs. Back hands
 * finish to AdManager.showAd as its callback, and the up arrow passes an AdExitCallback instead.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lw.internalmarkiting.ads.AdManager;
import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.database.AppDatabase;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import base.BaseActivity;
import callbacks.VoidCallback;
import app.listeners.AdExitCallback;
import app.listeners.HistoryDeleteListener;
import app.listeners.SetCallerInfoNavigationListener;
import adapters.HistoryAdapter;

public class HistoryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.noDataTxt)
    TextView noDataText;

    @BindView(R.id.delete)
    ImageView deleteHistory;

    public AppDatabase database;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public final void initData() {
        // Must come first: the toolbar, deleteHistory and recyclerView lines below read bound
        // fields that stay null until this call.
        ButterKnife.bind(activityContext);
        setSupportActionBar((Toolbar) toolbar);
        database = AppDatabase.getInstance(getApplication());
        deleteHistory.setOnClickListener(new HistoryDeleteListener(this, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadHistory();
    }

    /**
     * Reads the saved calls off the main thread (Room refuses the main thread), then shows them,
     * or noDataTxt when there are none.
     */
    public void loadHistory() {
        Single.fromCallable(() -> database.getCallDao().getAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(calls -> {
                    // Each load builds a new adapter, so calling loadHistory again replaces the
                    // list shown instead of adding to it.
                    recyclerView.setAdapter(new HistoryAdapter(this, calls));
                    // An empty list shows the no-data text; any other size sets it to GONE, so it
                    // takes up no layout space.
                    noDataText.setVisibility(calls.isEmpty() ? View.VISIBLE : View.GONE);
                });
    }

    public void inf_back(View view) {
        finish();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        AdExitCallback callback = new AdExitCallback(this, 0);
        AdManager.showAd(activityContext, callback);
        // Returning true reports the up navigation as handled here; whatever follows is up to the
        // callback.
        return true;
    }

    @Override
    public final void onBackPressed() {
        // finish is not called directly; it is passed to AdManager as the callback to run.
        VoidCallback callback = this::finish;
        AdManager.showAd(activityContext, callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById can only find btm_navigation once the content view is set, so this lookup
        // relies on super.onCreate having run.
        final BottomNavigationView nav = (BottomNavigationView) findViewById(R.id.btm_navigation);
        nav.setOnNavigationItemSelectedListener(new SetCallerInfoNavigationListener(this));
    }
}
