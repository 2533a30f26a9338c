/*
 * Loads the record list and the selected record, updates bookmarks and the active record, and
 * drives playback for the records screen. Each public action posts its repository and preference
 * work to executor, then posts the result back with UiMediaUtil.postToMainThread, where each
 * callback first checks that a view is still attached. Actions that change data, deleteRecord and
 * toggleBookmark, queue refreshRecords and loadRecords behind the change, so both read the new
 * state. As the player's listener, it forwards start, pause, progress and stop to the view between
 * attachView and detachView.
 */
package presenters;

import app.calls.PreferencesHolder;
import app.contracts.RecordsUpdateListener;
import app.data.Record;
import app.data.RecordRepository;
import app.util.UiMediaUtil;

import com.torvaza.fakecallerid.prankcall.fakecall.App;
import com.torvaza.fakecallerid.prankcall.fakecall.R;

import core.BackgroundThread;

import views.ToastMessenger;

import waveform.WaveformLoader;

import java.util.List;

/**
 * The records screen's presenter, kept in App.container. The database work runs in order on
 * executor; the results reach the view on the main thread. selectedRecord is the active record,
 * shown in the player panel.
 */
public class RecordsPresenter implements AudioPlayer.PlayerListener {
    public RecordsView view;
    public ToastMessenger messenger;
    public final PreferencesHolder prefs;
    public final RecordRepository repository;
    public final BackgroundThread executor;
    public final AudioPlayer player;
    public final WaveformLoader waveformLoader;
    public Record selectedRecord;
    public boolean bookmarksOnly;
    /** The view that last got selectedRecord's waveform: a newly bound view gets it again. */
    private RecordsView waveformShownIn;

    public RecordsPresenter(PreferencesHolder prefs, RecordRepository repository, BackgroundThread executor,
                            AudioPlayer player, WaveformLoader waveformLoader) {
        this.prefs = prefs;
        this.repository = repository;
        this.executor = executor;
        this.player = player;
        this.waveformLoader = waveformLoader;
    }

    public void attachView(RecordsView view) {
        this.view = view;
        this.messenger = view;
        // Registering here and removing in detachView keeps player callbacks from reaching a
        // screen that is gone; a view attached during playback is shown the playing state at once.
        player.addListener(this);
        view.showBookmarksSelected(bookmarksOnly);
        if (player.isPlaying()) {
            view.showPlayStart();
        }
    }

    public void detachView() {
        player.removeListener(this);
        this.view = null;
        this.messenger = null;
    }

    /** Reads the records in the stored order (only the bookmarked ones when so chosen). */
    public void loadRecords() {
        if (view != null) {
            view.showProgress();
        }
        // Order and filter are read now, on the calling thread, so a later toggleBookmarksOnly
        // does not change a load already queued; the toggle queues its own load.
        final int order = prefs.getRecordsOrder();
        final boolean onlyBookmarks = bookmarksOnly;
        executor.post(new Runnable() {
            @Override
            public void run() {
                final List<Record> records = repository.getRecords(order, onlyBookmarks);
                final long activeId = prefs.getActiveRecord();
                UiMediaUtil.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been detached while the query ran; the result is then
                        // dropped.
                        if (view != null) {
                            view.hideProgress();
                            if (records.isEmpty()) {
                                view.showEmptyList();
                            } else {
                                view.showRecords(records, activeId);
                            }
                        }
                    }
                });
            }
        });
    }

    /** Reads the active record again and shows it in the panel. */
    public void refreshRecords() {
        executor.post(new Runnable() {
            @Override
            public void run() {
                final Record active = repository.getRecord(prefs.getActiveRecord());
                UiMediaUtil.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        showSelected(active);
                    }
                });
            }
        });
    }

    private void showSelected(final Record record) {
        // changed is false only when the same record id is shown again in the view that already
        // has its waveform, for example a refresh after a bookmark toggle; in that case the
        // waveform is not read again.
        boolean changed = record == null || selectedRecord == null || record.id != selectedRecord.id
                || view != waveformShownIn;
        selectedRecord = record;
        if (record == null) {
            // With no active record, the player stops and its dataSource is cleared, so the old
            // file is not kept.
            player.stop();
            player.dataSource = null;
        } else {
            player.setData(record.path);
        }
        // Player state is updated before this check, so it stays in step with selectedRecord even
        // when no view is attached.
        if (view == null) {
            return;
        }
        view.showActiveRecord(record);
        if (record == null || !changed) {
            return;
        }
        waveformShownIn = view;
        // A processed record already carries its bars in amps; otherwise the file is decoded
        // through waveformLoader.
        if (record.processed) {
            view.showWaveform(record.amps);
        } else {
            view.showWaveformProgress();
            waveformLoader.load(record.path, new WaveformLoader.LoadListener() {
                @Override
                public void onWaveformLoaded(String path, WaveformLoader.Waveform waveform) {
                    // Drops a result that arrives after another record was selected or after the
                    // view was detached: only a path equal to the current selection is shown.
                    if (view != null && selectedRecord != null && path.equals(selectedRecord.path)) {
                        view.showWaveform(waveform == null ? null : waveform.amps);
                    }
                }
            });
        }
    }

    /** Makes the record the active one and its file the caller's voice. */
    public void setActiveRecord(final long id, final RecordsUpdateListener listener) {
        executor.post(new Runnable() {
            @Override
            public void run() {
                final Record record = repository.getRecord(id);
                if (record != null) {
                    // prefs change only when the row exists; otherwise the listener gets onError
                    // and nothing else changes.
                    prefs.setActiveRecord(id, record.path);
                }
                UiMediaUtil.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (record != null) {
                            listener.onSuccess();
                        } else {
                            listener.onError();
                        }
                    }
                });
            }
        });
    }

    /** Deletes the row and the file; deleting the active record leaves no caller's voice. */
    public void deleteRecord(final long id) {
        executor.post(new Runnable() {
            @Override
            public void run() {
                repository.deleteRecord(id);
                if (prefs.getActiveRecord() == id) {
                    prefs.setActiveRecord(-1, null);
                }
            }
        });
        // Posted after the delete task, so both the refresh and the reload read the repository
        // without the row.
        refreshRecords();
        loadRecords();
    }

    public void playOrPause() {
        if (selectedRecord != null) {
            player.playOrPause();
        }
    }

    public void stopPlayback() {
        player.stop();
    }

    /** percent of the record's length (the seek bar's 0..100). */
    public void seekPlayback(int percent) {
        if (selectedRecord != null) {
            // duration is in microseconds, so duration / 1000 gives milliseconds: 30,000,000 at
            // percent 50 passes 30000 * 50 / 100 = 15000.
            player.seek(selectedRecord.duration / 1000 * percent / 100);
        }
    }

    public void toggleBookmark() {
        final Record record = selectedRecord;
        if (record != null) {
            executor.post(new Runnable() {
                @Override
                public void run() {
                    // The new value negates the snapshot taken before posting, not the row as it
                    // stands when the task runs.
                    repository.setBookmark(record.id, !record.bookmark);
                }
            });
            refreshRecords();
            loadRecords();
        }
    }

    public void toggleBookmarksOnly() {
        bookmarksOnly = !bookmarksOnly;
        if (view != null) {
            view.showBookmarksSelected(bookmarksOnly);
            // The old list is cleared at once, so rows from the previous filter are not shown
            // while the new load runs.
            view.clearRecords();
        }
        loadRecords();
    }

    @Override
    public void onStartPlay() {
        if (view != null) {
            view.showPlayStart();
        }
    }

    @Override
    public void onPausePlay() {
        if (view != null) {
            view.showPlayPause();
        }
    }

    /** The playhead: px along the waveform (App.scaleForWidth dp per second) and percent of the length. */
    @Override
    public void onPlayProgress(long mills) {
        if (view != null && selectedRecord != null && selectedRecord.duration > 0) {
            // With duration 20,000,000 µs and mills 5000, percent = 5000 * 100000 / 20000000 = 25;
            // the duration > 0 check above guards this division.
            float seconds = selectedRecord.duration / 1000000f;
            // If scaleForWidth gives 20 dp per second, 5000 ms puts the playhead at 100 dp before
            // conversion to pixels.
            int px = (int) UiMediaUtil.dpToPx(mills / 1000f * App.scaleForWidth(seconds));
            int percent = (int) (mills * 100000 / selectedRecord.duration);
            view.onPlayProgress(mills, px, percent);
        }
    }

    @Override
    public void onStopPlay() {
        if (view != null) {
            view.showPlayStop();
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            view.showPlayStop();
            // The play button is reset before the error, so the view does not stay in the playing
            // state.
            view.showError(R.string.error_play_record);
        }
    }
}
