/*
 * The screen acts as the view of the shared MainPresenter, the observer of the shared Recorder and
 * a listener of the presenter's AudioPlayer. All three are attached in onStart and detached in
 * onStop in reverse order. Clicks go to the presenter or open dialogs. The presenter's tasks call
 * back through RecorderView, and recorder reports arrive through RecorderObserver. A finished
 * recording arrives as onStopped, then onRecordSaved, then onSaveCompleted, which reloads the
 * active record and may offer a rename.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.audio.RecorderObserver;
import app.data.Record;
import app.events.RecorderEvent;
import app.events.SaveErrorEvent;
import app.listeners.AudioRecorderDismissListener;
import app.listeners.PermissionOrDialogClickListener;
import app.listeners.PlaybackServiceConnection;
import app.listeners.RecordDialogConfirmListener;
import app.listeners.RenameOrStoragePermissionClickListener;
import app.recording.Recorder;
import app.util.ButtonAnimator;
import app.util.ClickDismissListener;
import app.util.DateFormats;
import app.util.FileUtil;
import app.util.UiMediaUtil;

import base.BaseActivity;

import butterknife.ButterKnife;

import com.torvaza.fakecallerid.prankcall.fakecall.App;
import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.services.PlaybackService;
import com.torvaza.fakecallerid.prankcall.fakecall.views.WaveformView;

import presenters.AudioPlayer;
import presenters.MainPresenter;
import presenters.RecorderView;
import presenters.RenameRecordTask;

import java.io.File;

/**
 * Records a new voice for the calls: btn_record (after the microphone permission) records through
 * RecordingService with the stored settings, btn_record_stop saves it as the active record, the
 * caller's voice. The record shown can be played, deleted, renamed and shared.
 */
public class AudioRecorderMainActivity extends BaseActivity implements RecorderView, RecorderObserver,
        AudioPlayer.PlayerListener, View.OnClickListener, PopupMenu.OnMenuItemClickListener,
        SeekBar.OnSeekBarChangeListener {

    Toolbar toolbar;
    WaveformView waveformView;
    ProgressBar progressBar;
    TextView txtDuration;
    TextView txtProgress;
    TextView txtZeroTime;
    TextView txtName;
    ImageButton btnPlay;
    ImageButton btnRecord;
    ImageButton btnRecordingStop;
    ImageButton btnDelete;
    ImageButton btnStop;
    ImageButton btnOptions;
    SeekBar playProgress;
    LinearLayout pnlRecordProcessing;

    public MainPresenter presenter;
    /**
     * Guards unbindService in onStop, because unbinding a connection that is not bound throws
     * IllegalArgumentException.
     */
    public boolean serviceBound;
    public String permission = Manifest.permission.RECORD_AUDIO;
    public Recorder recorder;
    private PlaybackServiceConnection connection;
    /**
     * The file of the last saved recording, kept from onRecordSaved until onSaveCompleted offers
     * to rename it.
     */
    private File savedFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_recorder_main;
    }

    @Override
    protected void initViews() {
        // The views are bound before anything below uses them; the loop sets listeners on the
        // bound buttons.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initBaseViews();
        presenter = App.container.getMainPresenter();
        recorder = App.container.getRecorder();
        connection = new PlaybackServiceConnection(this);
        // One listener serves all six buttons, and onClick tells them apart by view id.
        for (View v : new View[]{btnRecord, btnRecordingStop, btnDelete, btnPlay, btnStop, btnOptions}) {
            v.setOnClickListener(this);
        }
        playProgress.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view is attached before the load below, so the loaded record has a screen to show
        // on.
        presenter.attachView(this);
        recorder.addObserver(this);
        presenter.player.addListener(this);
        // BIND_AUTO_CREATE creates PlaybackService for the binding if it is not running.
        bindService(new Intent(this, PlaybackService.class), connection, BIND_AUTO_CREATE);
        // A recording still running from before the screen stopped is shown as such, in place of
        // reloading the record.
        if (recorder.isRecording()) {
            showRecordingState(true);
        } else {
            showProgress();
            presenter.loadActiveRecord();
        }
    }

    @Override
    protected void onStop() {
        if (serviceBound) {
            unbindService(connection);
            serviceBound = false;
        }
        // Listeners come off in reverse order of onStart, so no callback reaches a stopped screen.
        presenter.player.removeListener(this);
        recorder.removeObserver(this);
        presenter.detachView();
        super.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_record:
                // Without the microphone permission a dialog opens first; its Allow button is
                // handled by PermissionOrDialogClickListener kind 0, wrapped together with the
                // dialog in ClickDismissListener.
                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    startRecording();
                } else {
                    Dialog dialog = new Dialog(this);
                    dialog.setContentView(R.layout.dialog_record_permission);
                    dialog.findViewById(R.id.btn_allow).setOnClickListener(
                            new ClickDismissListener(new PermissionOrDialogClickListener(this, 0), dialog));
                    dialog.show();
                }
                break;
            case R.id.btn_record_stop:
                presenter.stopRecording();
                break;
            case R.id.btn_record_delete:
                // Delete asks for confirmation only while a record is shown, and
                // RecordDialogConfirmListener handles the positive button.
                if (presenter.record != null) {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.delete_record_question)
                            .setPositiveButton(R.string.delete, new RecordDialogConfirmListener(this))
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                }
                break;
            case R.id.btn_play:
                if (presenter.record != null) {
                    // The shown record's path is handed over on every press, before playOrPause,
                    // so a record loaded since the last press is the one that plays.
                    presenter.player.setData(presenter.record.path);
                    presenter.player.playOrPause();
                }
                break;
            case R.id.btn_stop:
                presenter.player.stop();
                break;
            case R.id.btn_options:
                PopupMenu menu = new PopupMenu(this, btnOptions);
                menu.inflate(R.menu.menu_record_options);
                UiMediaUtil.addIconsToMenu(this, menu);
                menu.setOnMenuItemClickListener(this);
                menu.show();
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Record record = presenter.record;
        // Without a record no menu item does anything, and the click counts as unhandled.
        if (record == null) {
            return false;
        }
        if (item.getItemId() == R.id.menu_rename) {
            showRenameDialog(record.id, record.name, false);
            return true;
        }
        if (item.getItemId() == R.id.menu_share) {
            // The file goes out as a content URI from the app's FileProvider authority, and the
            // read grant lets the receiving app open it.
            Uri uri = FileProvider.getUriForFile(this, "com.torvaza.fakecallerid.prankcall.fakecall.provider",
                    new File(record.path));
            // The type follows the extension: ".wav" files are sent as audio/wav, and everything
            // else as audio/mp4.
            Intent share = new Intent(Intent.ACTION_SEND)
                    .setType(record.path.endsWith(".wav") ? "audio/wav" : "audio/mp4")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, getString(R.string.share)));
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super also forwards every result to PermissionRequest.onResult.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 40 is handled here: a grant in the first result starts recording at
        // once, and a refusal or an empty result posts CallTimeoutTask kind 1 with the presenter.
        if (requestCode == 40) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecording();
            } else {
                UiMediaUtil.postToMainThread(new CallTimeoutTask(1, presenter));
            }
        }
    }

    private void startRecording() {
        // Playback stops first, so the player is not running while recording starts.
        presenter.player.stop();
        presenter.startRecording(this);
    }

    /** The rename dialog; after a recording it also offers "don't ask again". */
    private void showRenameDialog(final long id, String name, boolean afterRecording) {
        View content = getLayoutInflater().inflate(R.layout.dialog_rename_record, null);
        final EditText input = content.findViewById(R.id.input_name);
        input.setText(name);
        View dontAsk = content.findViewById(R.id.dont_ask_again);
        // "Don't ask again" shows only for the rename offered after a recording.
        dontAsk.setVisibility(afterRecording ? View.VISIBLE : View.GONE);
        dontAsk.setOnClickListener(new RenameOrStoragePermissionClickListener(this, 0));
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.rename_record)
                .setView(content)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The name is trimmed, and renameRecord drops an empty result, so OK on a
                        // blank field does nothing.
                        renameRecord(id, input.getText().toString().trim());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(new AudioRecorderDismissListener(this));
        // Opens the keyboard together with the dialog, so the name can be typed at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    /** Renames file and row on the loading thread; the caller's voice follows the renamed file. */
    private void renameRecord(final long id, final String name) {
        if (name.isEmpty()) {
            return;
        }
        // The presenter is copied to a final local for the runnables below, which run on the
        // loading thread and then on the main thread.
        final MainPresenter presenter = this.presenter;
        presenter.loadingThread.post(new Runnable() {
            @Override
            public void run() {
                // On success the active record reloads, which shows the new name; here
                // loadActiveRecord is called from the loading thread.
                if (RenameRecordTask.rename(presenter.localRepository, presenter.prefs, id, name)) {
                    presenter.loadActiveRecord();
                } else {
                    UiMediaUtil.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked on the main thread, because the screen may have been
                            // detached while the rename ran.
                            if (presenter.view != null) {
                                presenter.view.showMessage(R.string.error_failed_to_rename);
                            }
                        }
                    });
                }
            }
        });
    }

    /** Recording: only the stop button works; otherwise record, play and delete do. */
    private void showRecordingState(boolean recording) {
        btnRecord.setVisibility(recording ? View.INVISIBLE : View.VISIBLE);
        btnRecordingStop.setVisibility(recording ? View.VISIBLE : View.INVISIBLE);
        // Delete stays hidden during a recording and whenever there is no record to delete.
        btnDelete.setVisibility(recording || presenter.record == null ? View.INVISIBLE : View.VISIBLE);
        btnPlay.setEnabled(!recording);
        btnStop.setEnabled(!recording);
        playProgress.setEnabled(!recording);
        btnOptions.setEnabled(!recording);
        if (recording) {
            txtName.setText(R.string.recording);
            // Keep-screen-on is added only when the preference asks for it, but it is cleared on
            // every exit from the recording state.
            if (presenter.prefs.isKeepScreenOn()) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    // RecorderObserver: the Recorder's reports while this screen is started.

    @Override
    public void onStarted() {
        // The new recording starts with an empty waveform and a counter at "00:00".
        waveformView.clearRecordingData();
        txtProgress.setText(DateFormats.formatMillis(0));
        showRecordingState(true);
        // The stop button slides out from under the record button.
        btnRecordingStop.setTranslationX(btnRecord.getX() - btnRecordingStop.getX());
        ButtonAnimator.slideButton(btnRecordingStop, 0, null);
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onProgressChanged(int amp, long ms) {
        // Each report adds one amplitude to the live waveform and sets the elapsed time; for
        // example, 65000 ms shows "01:05".
        waveformView.addRecordAmp(amp);
        txtProgress.setText(DateFormats.formatMillis(ms));
    }

    @Override
    public void onStopped() {
        // The session is dropped, and the progress bar shows while the recording is saved, until
        // the reload or a recorder event hides it.
        presenter.recordingSession = null;
        showRecordingState(false);
        showProgress();
    }

    @Override
    public void onRecordSaved(long id, File file) {
        savedFile = file;
    }

    @Override
    public void onSaveCompleted() {
        presenter.loadActiveRecord();
        // onRecordSaved must have run first, or no rename is offered. The dialog gets the active
        // record's id and the file name without its extension.
        if (presenter.prefs.isAskToRename() && savedFile != null) {
            showRenameDialog(presenter.prefs.getActiveRecord(), FileUtil.stripExtension(savedFile.getName()), true);
        }
        // Cleared so that a later completion cannot offer to rename an older file.
        savedFile = null;
    }

    @Override
    public void onRecorderEvent(RecorderEvent event) {
        // Any recorder event ends the recording state and hides the progress. A save error shows a
        // message, and any other event posts CallTimeoutTask kind 1.
        presenter.recordingSession = null;
        showRecordingState(false);
        hideProgress();
        if (event instanceof SaveErrorEvent) {
            showError(R.string.error_save_record);
        } else {
            UiMediaUtil.postToMainThread(new CallTimeoutTask(1, presenter));
        }
    }

    // RecorderView: what MainPresenter and its tasks show.

    @Override
    public void showRecord(Record record) {
        txtName.setText(record.name);
        // record.duration goes through /1000 before formatMillis, so it is kept in microseconds;
        // for example, 65,000,000 shows "01:05".
        txtDuration.setText(DateFormats.formatMillis(record.duration / 1000));
        txtProgress.setText(DateFormats.formatMillis(0));
        waveformView.setWaveform(record.amps);
        playProgress.setProgress(0);
        btnDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoRecord() {
        txtName.setText("");
        txtDuration.setText(DateFormats.formatMillis(0));
        txtProgress.setText(DateFormats.formatMillis(0));
        waveformView.clearWaveform();
        playProgress.setProgress(0);
        btnDelete.setVisibility(View.INVISIBLE);
        hideProgress();
    }

    @Override
    public void onRecordingFinished() {
        presenter.player.stop();
    }

    @Override
    public void showRecordProcessing() {
        pnlRecordProcessing.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecordProcessing() {
        pnlRecordProcessing.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(int resId) {
        Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(int resId) {
        Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        // Hiding the progress also hides the processing panel, so one call ends both, also for an
        // empty load in showNoRecord.
        pnlRecordProcessing.setVisibility(View.GONE);
    }

    // AudioPlayer.PlayerListener: playback of the record shown.

    @Override
    public void onStartPlay() {
        btnPlay.setImageResource(R.drawable.ic_rec_pause);
    }

    @Override
    public void onPausePlay() {
        btnPlay.setImageResource(R.drawable.ic_rec_play);
    }

    @Override
    public void onPlayProgress(long mills) {
        // Turns the microsecond duration into milliseconds; at 0 the bar and the waveform stay as
        // they are, which also avoids a division by zero.
        long durationMs = presenter.duration / 1000;
        txtProgress.setText(DateFormats.formatMillis(mills));
        if (durationMs > 0) {
            // Percent of the duration: 15000 ms into a 60000 ms record sets 25.
            playProgress.setProgress((int) (mills * 100 / durationMs));
            // Seconds times scaledWidth give a dp offset, which is converted to pixels: 2.5 s at a
            // scaledWidth of 10 is 25 dp.
            waveformView.setPlayback((int) UiMediaUtil.dpToPx(mills / 1000f * presenter.scaledWidth));
        }
    }

    @Override
    public void onStopPlay() {
        btnPlay.setImageResource(R.drawable.ic_rec_play);
        txtProgress.setText(DateFormats.formatMillis(0));
        playProgress.setProgress(0);
        waveformView.setPlayback(-1);
    }

    @Override
    public void onError() {
        // An error resets the play controls, as a stop does, before the message shows.
        onStopPlay();
        showError(R.string.error_play_record);
    }

    // The seek bar moves a started record (0..100 percent of its duration).

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the user's drags seek. The setProgress calls from onPlayProgress also land here and
        // would otherwise seek the player to where it already is.
        if (fromUser) {
            // Turns the percent back into milliseconds: 25 on a record of 60,000,000 µs seeks to
            // 15000 ms.
            presenter.player.seek(presenter.duration / 1000 * progress / 100);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
