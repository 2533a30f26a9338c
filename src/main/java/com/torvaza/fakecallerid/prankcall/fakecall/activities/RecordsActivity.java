/*
 * Shows the records that RecordsPresenter supplies through the RecordsView methods and forwards
 * every button, seek and menu choice back to the presenter. initViews binds the views and wires
 * the listeners. onStart attaches the view, loads the records and binds PlaybackService, and
 * onStop undoes both. The adapter's activeItem drives the next and previous buttons.
 * presenter.selectedRecord decides whether the delete button asks anything. Dialog answers are
 * handled by listener objects that receive this activity.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.RecordsAdapter;
import app.data.Record;
import app.listeners.ConfirmDeleteRecordListener;
import app.listeners.DismissOnClickListener;
import app.listeners.RecordDeleteConfirmListener;
import app.listeners.RecordsAdapterRefresher;
import app.listeners.RecordsDismissListener;
import app.listeners.RecordsServiceConnection;
import app.listeners.RecordsSortMenuListener;
import app.listeners.RenameRecordConfirmListener;
import app.util.DateFormats;
import app.util.UiMediaUtil;

import base.BaseActivity;

import butterknife.ButterKnife;

import com.torvaza.fakecallerid.prankcall.fakecall.App;
import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.services.PlaybackService;
import com.torvaza.fakecallerid.prankcall.fakecall.views.TouchLayout;
import com.torvaza.fakecallerid.prankcall.fakecall.views.WaveformView;

import presenters.RecordsPresenter;
import presenters.RecordsView;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice records: the list (tap one to make it the caller's voice), the player panel of the
 * active record, and the ways to the recorder and its settings.
 */
public class RecordsActivity extends BaseActivity implements RecordsView, View.OnClickListener {
    public static int DEFAULT_FLAG = 0;

    Toolbar toolbar;
    ImageButton btnSettings;
    ConstraintLayout recordVoice;
    ProgressBar progressBar;
    ProgressBar panelProgress;
    ImageButton btnPlay;
    ImageButton btnStop;
    ImageButton btnNext;
    ImageButton btnPrev;
    ImageButton btnDelete;
    ImageButton btnBookmarks;
    ImageButton btnSort;
    SeekBar playProgress;
    TextView txtProgress;
    TextView txtDuration;
    TextView txtName;
    WaveformView waveformView;
    ImageButton btnCheckBookmark;
    TextView txtEmpty;
    RecyclerView recyclerView;
    TouchLayout touchLayout;

    /**
     * Public so that the listener classes, which receive this activity, can reach the presenter,
     * the adapter and the bound flag.
     */
    public RecordsPresenter presenter;
    public RecordsAdapter adapter;
    public boolean serviceBound;
    /**
     * One connection object is used for both bindService and unbindService, so the unbind call
     * matches the earlier bind.
     */
    private final RecordsServiceConnection serviceConnection = new RecordsServiceConnection(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_records;
    }

    @Override
    protected void initViews() {
        // Must run before any field is used, because ButterKnife is what fills toolbar,
        // recyclerView and the buttons used below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initBaseViews();
        // The presenter comes from the shared App container, so it can outlive this activity. Only
        // attachView and detachView tie it to the screen.
        presenter = App.container.getRecordsPresenter();
        adapter = new RecordsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // All ten clickable views share the onClick switch below, which tells them apart by id.
        for (View v : new View[]{recordVoice, btnSettings, btnSort, btnBookmarks, btnPlay, btnStop, btnNext, btnPrev,
                btnDelete, btnCheckBookmark}) {
            v.setOnClickListener(this);
        }
        playProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek. Progress that onPlayProgress or showPlayStop sets
                // in code also fires this callback, and it must not seek back into the player.
                if (fromUser) {
                    presenter.seekPlayback(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view is attached before the records load, so the presenter's show calls have a view
        // to reach.
        presenter.attachView(this);
        presenter.loadRecords();
        presenter.refreshRecords();
        // BIND_AUTO_CREATE creates PlaybackService if it is not running, so the service exists
        // while this screen is visible.
        bindService(new Intent(this, PlaybackService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detachView();
        // unbindService fails on a connection that is not bound. The flag guards that call, and it
        // is reset so a later stop does not unbind twice.
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Reports true once initViews has created the adapter.
     */
    public boolean isAdapterReady() {
        return adapter != null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recordVoice:
                startActivity(new Intent(this, AudioRecorderMainActivity.class));
                break;
            case R.id.btn_settings:
                startActivity(new Intent(this, AudioSettingsActivity.class));
                break;
            case R.id.btn_sort: {
                PopupMenu popup = new PopupMenu(this, view);
                popup.inflate(R.menu.menu_records_sort);
                UiMediaUtil.addIconsToMenu(this, popup);
                popup.setOnMenuItemClickListener(new RecordsSortMenuListener(this));
                popup.show();
                break;
            }
            case R.id.btn_bookmarks:
                presenter.toggleBookmarksOnly();
                break;
            case R.id.btn_check_bookmark:
                presenter.toggleBookmark();
                break;
            case R.id.btn_play:
                presenter.playOrPause();
                break;
            case R.id.btn_stop:
                presenter.stopPlayback();
                break;
            case R.id.btn_next:
                // onRecordClick ignores positions outside the list. With 5 items and activeItem 4,
                // next asks for 5 and nothing happens. With activeItem 0, previous asks for -1 and
                // nothing happens.
                onRecordClick(adapter.activeItem + 1);
                break;
            case R.id.btn_prev:
                onRecordClick(adapter.activeItem - 1);
                break;
            case R.id.btn_delete:
                // When no record is selected, the delete button does nothing and shows no dialog.
                if (presenter.selectedRecord != null) {
                    new AlertDialog.Builder(this)
                            .setTitle(presenter.selectedRecord.name)
                            .setMessage(R.string.delete_record_question)
                            .setPositiveButton(R.string.delete, new ConfirmDeleteRecordListener(this))
                            .setNegativeButton(R.string.cancel, new DismissOnClickListener())
                            .show();
                }
                break;
        }
    }

    /** Makes the record at position the active one (the caller's voice). */
    public void onRecordClick(int position) {
        // Bounds check for every caller, including the next and previous buttons. The presenter
        // gets the record id, and the refresher gets the position so the adapter can be refreshed
        // when the change completes.
        if (position >= 0 && position < adapter.getItemCount()) {
            presenter.setActiveRecord(adapter.getItem(position).id, new RecordsAdapterRefresher(this, position));
        }
    }

    /**
     * A long-press style menu for one record. Rename opens an edit field filled with the current
     * name, and every other item is treated as delete.
     */
    public void showRecordMenu(View anchor, final Record record) {
        PopupMenu popup = new PopupMenu(this, anchor);
        popup.inflate(R.menu.menu_record_item);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_rename) {
                    EditText input = new EditText(RecordsActivity.this);
                    // The old name and the id go to RenameRecordConfirmListener along with the
                    // field, so the listener has both the new text and the current name.
                    input.setText(record.name);
                    new AlertDialog.Builder(RecordsActivity.this)
                            .setTitle(R.string.rename_record)
                            .setView(input)
                            .setPositiveButton(R.string.rename,
                                    new RenameRecordConfirmListener(RecordsActivity.this, input, record.name, record.id))
                            .setNegativeButton(R.string.cancel, new DismissOnClickListener())
                            .setOnDismissListener(new RecordsDismissListener(RecordsActivity.this))
                            .show();
                } else {
                    new AlertDialog.Builder(RecordsActivity.this)
                            .setTitle(record.name)
                            .setMessage(R.string.delete_record_question)
                            .setPositiveButton(R.string.delete, new RecordDeleteConfirmListener(RecordsActivity.this, record))
                            .setNegativeButton(R.string.cancel, new DismissOnClickListener())
                            .show();
                }
                return true;
            }
        });
        popup.show();
    }

    @Override
    public void showRecords(List<Record> records, long activeId) {
        // The empty-state text is hidden whenever records arrive, and showEmptyList is the only
        // method that shows it.
        txtEmpty.setVisibility(View.GONE);
        adapter.setData(records, activeId);
    }

    @Override
    public void clearRecords() {
        // -1 is passed as the active id, so no row is marked active.
        adapter.setData(new ArrayList<Record>(), -1);
    }

    @Override
    public void showEmptyList() {
        adapter.setData(new ArrayList<Record>(), -1);
        txtEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showActiveRecord(Record record) {
        // A null record hides the whole player panel, and its labels keep their old text until the
        // next record is shown.
        if (record == null) {
            touchLayout.setVisibility(View.GONE);
            return;
        }
        touchLayout.setVisibility(View.VISIBLE);
        txtName.setText(record.name);
        // record.duration is divided by 1000 before formatMillis, so a duration of 65,000,000 is
        // passed as 65,000.
        txtDuration.setText(DateFormats.formatMillis(record.duration / 1000));
        btnCheckBookmark.setImageResource(record.bookmark ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_border);
    }

    @Override
    public void showWaveformProgress() {
        waveformView.clearWaveform();
        panelProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaveform(int[] amps) {
        panelProgress.setVisibility(View.GONE);
        // A null waveform is drawn as an empty one rather than passed on.
        waveformView.setWaveform(amps != null ? amps : new int[0]);
    }

    @Override
    public void onPlayProgress(long mills, int px, int percent) {
        // The update is handed to the UI thread, since views may only be changed there. The
        // updater receives the waveform pixel, the elapsed time and the percent.
        runOnUiThread(new WaveformProgressUpdater(this, px, mills, percent));
    }

    @Override
    public void showPlayStart() {
        btnPlay.setImageResource(R.drawable.ic_pause);
    }

    @Override
    public void showPlayPause() {
        btnPlay.setImageResource(R.drawable.ic_play_arrow);
    }

    @Override
    public void showPlayStop() {
        btnPlay.setImageResource(R.drawable.ic_play_arrow);
        // -1 clears the playback mark on the waveform, and the time and seek bar go back to zero.
        waveformView.setPlayback(-1);
        txtProgress.setText(DateFormats.formatMillis(0));
        playProgress.setProgress(0);
    }

    @Override
    public void showBookmarksSelected(boolean bookmarksOnly) {
        btnBookmarks.setImageResource(bookmarksOnly ? R.drawable.ic_bookmarks_list_on : R.drawable.ic_bookmarks_list);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(int resId) {
        // Uses the application context, so the toast does not hold on to this activity after it
        // finishes.
        Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(int resId) {
        Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_LONG).show();
    }
}
