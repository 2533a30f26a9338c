/*
 * Exercises the voice recorder screen end to end. The screen is opened from RecordsActivity's
 * record button, and recording runs in a RecordingService that the test creates and starts itself.
 * The saved file, the preferences and the record repository are checked afterwards. setUp answers
 * PlaybackService binds with a real binder, reports ample free space for the files folder, and
 * feeds ShadowAudioRecord a square wave so WAV recordings get data. The recorder works on its own
 * threads, so tests wait with waitFor. tearDown clears the audio source and the Recorder and App
 * statics.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import app.audio.M4aEncoder;
import app.audio.WavEncoder;
import app.recording.Recorder;
import app.util.FileUtil;

import com.torvaza.fakecallerid.prankcall.fakecall.App;
import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.services.PlaybackService;
import com.torvaza.fakecallerid.prankcall.fakecall.services.RecordingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The recorder screen: the microphone is ShadowMediaRecorder (format 0) or
 * ShadowAudioRecord (format 1); recordings go to the app's files folder of each test.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {
    private Application app;
    private SharedPreferences prefs;
    private AudioRecorderMainActivity activity;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // This is the default preferences file: the package name plus _preferences, opened with
        // mode 0 (private).
        prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
        PlaybackService playback = Robolectric.buildService(PlaybackService.class).create().get();
        // Any bindService call for PlaybackService gets this instance's binder, so the screen gets
        // a working connection without the system.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlaybackService.class), playback.onBind(null));
        // The arguments are block count, free blocks and available blocks. The low-space test
        // registers 100 available instead, which stops recording.
        ShadowStatFs.registerStats(app.getFilesDir(), 1_000_000, 1_000_000, 1_000_000);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Every requested sample is filled with alternating +16384 and -16384, about half
                // of full scale, and all of them are reported as read. The 5 ms sleep paces the
                // reading thread.
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (short) (i % 2 == 0 ? 16384 : -16384);
                }
                try {
                    Thread.sleep(5);
                } catch (InterruptedException ignored) {
                }
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        Recorder.instance = null;
        App.formatLocked = false;
    }

    /**
     * Without granted, RECORD_AUDIO stays denied, so the record button must ask for it first.
     */
    private AudioRecorderMainActivity open(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        records.findViewById(R.id.recordVoice).performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(AudioRecorderMainActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(AudioRecorderMainActivity.class, next).setup().get();
        return activity;
    }

    /** Idles the main looper until the condition holds (the recorder's threads run meanwhile). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms (about five seconds) before the final assert fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next RecordingService start (the bound PlaybackService is skipped). */
    private Intent recordingStart() {
        Intent started = shadowOf(app).getNextStartedService();
        // Returns null when the queue runs out without any RecordingService start.
        while (started != null && !RecordingService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        return started;
    }

    /** btn_record starts RecordingService in the foreground; runs it as Android would. */
    private RecordingService record() {
        click(R.id.btn_record);
        Intent started = recordingStart();
        // Robolectric does not run started services by itself. The service is created here and
        // given the start command with flags 0 and start id 1.
        RecordingService service = Robolectric.buildService(RecordingService.class, started).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void recordStopAndSaveMakesTheCallerVoice() throws Exception {
        // keep_screen_on makes the window hold FLAG_KEEP_SCREEN_ON while recording; the flag is
        // cleared again after stop.
        prefs.edit().putBoolean("keep_screen_on", true).commit();
        open(true);
        RecordingService service = record();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // Format 0 (the default) records through M4aEncoder's MediaRecorder: MPEG-4 with AAC,
        // 44100 Hz, two channels, 128000 bit/s, written to Record-1.m4a in the files folder.
        M4aEncoder encoder = (M4aEncoder) service.recorder.encoder;
        ShadowMediaRecorder mic = shadowOf(encoder.recorder);
        assertEquals(MediaRecorder.OutputFormat.MPEG_4, mic.getOutputFormat());
        assertEquals(MediaRecorder.AudioEncoder.AAC, mic.getAudioEncoder());
        assertEquals(44100, mic.getAudioSamplingRate());
        assertEquals(2, mic.getAudioChannels());
        assertEquals(128000, mic.getAudioEncodingBitRate());
        File file = new File(app.getFilesDir(), "Record-1.m4a");
        assertEquals(file.getAbsolutePath(), mic.getOutputPath());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // After 2050 ms of simulated time the timer reads 00:02 and the waveform has at least 20
        // bars.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2050));
        assertEquals("00:02", text(R.id.txt_progress));
        assertTrue(activity.waveformView.getBarCount() >= 20);

        click(R.id.btn_record_stop);
        waitFor(() -> "Record-1".equals(text(R.id.txt_name)));
        // Saving makes the new record the active one and stores its file URI under caller_voice.
        assertEquals(App.container.getMainPresenter().record.id, prefs.getLong("active_record", -1));
        assertEquals(Uri.fromFile(file).toString(), prefs.getString("caller_voice", null));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0);
    }

    @Test
    public void upToAndroid9RecordingsGoToThePublicMusicFolderOnceItExists() {
        File music = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "FakeCallRecords");
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            assertEquals(music, FileUtil.getRecordingsDir()); // made
            assertEquals(music, FileUtil.getRecordingsDir()); // found
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void wavFormatWritesPcmAtTheStoredSettingsAndItsWaveform() throws Exception {
        // Format 1 selects WavEncoder over AudioRecord at 8000 Hz mono. Naming format 1 gives Rec-
        // followed by year-month-day_hour-minute-second instead of Record-N.
        prefs.edit().putInt("pref_format", 1).putInt("pref_sample_rate", 8000).putInt("record_channel_count", 1)
                .putInt("pref_naming_format", 1).commit();
        open(true);
        RecordingService service = record();
        WavEncoder encoder = (WavEncoder) service.recorder.encoder;
        assertEquals(8000, encoder.audioRecord.getSampleRate());
        assertEquals(1, encoder.audioRecord.getChannelCount());
        assertTrue(encoder.file.getName().matches("Rec-\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.wav"));
        waitFor(() -> activity.waveformView.getBarCount() >= 3);

        click(R.id.btn_record_stop);
        String name = encoder.file.getName().replace(".wav", "");
        waitFor(() -> name.equals(text(R.id.txt_name)) && activity.waveformView.getBarCount() > 0);
        // The header holds RIFF at bytes 0-3, "WAVEfmt " at 8-15 and "data" at 36-39. Bytes 40-43
        // hold the little-endian data size, which must equal the file length minus 44. Only the
        // low three bytes are compared; for example, one second of 16-bit mono at 8000 Hz is 16000
        // bytes.
        byte[] header = new byte[44];
        try (RandomAccessFile wav = new RandomAccessFile(encoder.file, "r")) {
            wav.readFully(header);
            assertEquals(wav.length() - 44, (header[40] & 0xFF) | (header[41] & 0xFF) << 8 | (header[42] & 0xFF) << 16);
        }
        assertEquals("RIFFWAVEfmt data", new String(header, 0, 4) + new String(header, 8, 8) + new String(header, 36, 4));
        // The saved record must be marked processed.
        assertTrue(App.container.getMainPresenter().record.processed);
    }

    @Test
    public void lowSpaceStopsTheRecordingAndNotifies() throws Exception {
        // With only 100 available blocks, the encoder stops within 150 ms, drops its
        // MediaRecorder, shows the no-space toast and posts notification 303.
        ShadowStatFs.registerStats(app.getFilesDir(), 1000, 100, 100);
        open(true);
        RecordingService service = record();
        M4aEncoder encoder = (M4aEncoder) service.recorder.encoder;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertFalse(encoder.isRecording());
        assertNull(encoder.recorder);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.error_no_available_space)));
        Notification n = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification(303);
        assertEquals(RecordingService.CHANNEL_ID, n.getChannelId());
        // Tapping the notification must use an immutable PendingIntent that opens the recorder
        // screen.
        assertTrue(shadowOf(n.contentIntent).isImmutable());
        assertEquals(AudioRecorderMainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // The cut-short recording is still saved, under the name Record-1.
        waitFor(() -> "Record-1".equals(text(R.id.txt_name)));
    }

    @Test
    public void recordAsksForTheMicrophoneFirst() throws Exception {
        open(false);
        click(R.id.btn_record);
        // The first click shows an explanation dialog instead of recording. Allow dismisses the
        // dialog and requests the permission with request code 40.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_allow).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(40, shadowOf(activity).getLastRequestedPermission().requestCode);

        // The permission result is delivered by hand: denied shows the error toast and starts no
        // RecordingService.
        activity.onRequestPermissionsResult(40, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.error_permission_denied), ShadowToast.getTextOfLatestToast());
        assertNull(recordingStart());

        // The shadow grant is set as well, so that a permission check after the result also
        // passes; a grant result then starts RecordingService.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(40, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(recordingStart());
    }

    @Test
    public void askToRenameAfterStopAndRecordNamesCountTheRecords() throws Exception {
        prefs.edit().putBoolean("is_ask_rename_after_stop_recording", true).commit();
        File old = new File(app.getFilesDir(), "Old.m4a");
        old.createNewFile();
        // One record already exists in the repository, so the name proposed for the new one is
        // Record-2.
        App.container.getRecordRepository().addRecord(old.getAbsolutePath());
        open(true);
        record();
        click(R.id.btn_record_stop);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.input_name);
        assertEquals("Record-2", input.getText().toString());
        // Ticking don't-ask-again clears the preference at once, before the dialog is confirmed.
        dialog.findViewById(R.id.dont_ask_again).performClick();
        assertFalse(prefs.getBoolean("is_ask_rename_after_stop_recording", true));
        // The typed name is trimmed, so " Hello " is saved as Hello.m4a and becomes the
        // caller_voice URI.
        input.setText(" Hello ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Hello".equals(text(R.id.txt_name)));
        File renamed = new File(app.getFilesDir(), "Hello.m4a");
        assertTrue(renamed.exists());
        assertEquals(Uri.fromFile(renamed).toString(), prefs.getString("caller_voice", null));
    }

    @Test
    public void playShareAndDeleteTheRecordShown() throws Exception {
        File voice = new File(app.getFilesDir(), "Voice.m4a");
        voice.createNewFile();
        // The record is stored with duration 3,000,000 and a three-bar waveform, and is made
        // active so the screen shows it when opened. The shadow player is told the file plays for
        // 3000 ms; the duration then shows as 00:03.
        long id = App.container.getRecordRepository().addRecordWithWaveform(voice.getAbsolutePath(), 3_000_000, new int[]{10, 200, 90});
        App.container.getPreferencesHolder().setActiveRecord(id, voice.getAbsolutePath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        open(true);
        waitFor(() -> "Voice".equals(text(R.id.txt_name)));
        assertEquals("00:03", text(R.id.txt_duration));
        assertTrue(activity.serviceBound);

        click(R.id.btn_play);
        // 1500 of 3000 ms is half way, so the seek bar reads 50; stop resets it to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(50, ((SeekBar) activity.findViewById(R.id.play_progress)).getProgress());
        click(R.id.btn_stop);
        assertEquals(0, ((SeekBar) activity.findViewById(R.id.play_progress)).getProgress());

        click(R.id.btn_options);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the share item. The chooser's inner intent
        // carries a content URI under the app's provider authority rather than a file path.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_share));
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.torvaza.fakecallerid.prankcall.fakecall.provider/files/Voice.m4a", stream.toString());

        // Confirming delete removes the file and clears the shown name. It also resets
        // caller_voice to no_voice and removes the record from the repository.
        click(R.id.btn_record_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !voice.exists() && "".equals(text(R.id.txt_name)));
        assertEquals("no_voice", prefs.getString("caller_voice", null));
        assertNull(App.container.getRecordRepository().getRecord(id));
    }
}
