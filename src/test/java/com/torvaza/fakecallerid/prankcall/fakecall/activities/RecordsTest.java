/*
 * Tests the records screen under Robolectric against real recordings: the helpers write small WAV
 * files into the recordings folder, add them through App.container's record repository, then open
 * RecordsActivity the way users reach it, from AdvanceSettingsActivity. Much of the screen's work
 * finishes off the main thread, so every check that follows a click goes through waitFor, which
 * polls while running the main looper. The tests share the repository, CallerPrefs and the
 * playback service through App.container, and they check the list order, the caller voice,
 * renames, bookmarks, waveforms and playback.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.data.Record;
import app.util.FileUtil;

import com.torvaza.fakecallerid.prankcall.fakecall.App;
import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.services.PlaybackService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import prefs.CallerPrefs;

/** The records list, reached from AdvanceSettingsActivity, on records made here. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /** A WAV file (8 kHz mono, a loud half then a quiet half) in the recordings folder. */
    private static String wav(String name, long durationMs) throws Exception {
        // The name gets a .wav suffix, so a later rename to "voice" targets voice.wav in this same
        // folder.
        File file = new File(FileUtil.getRecordingsDir(), name + ".wav");
        // At 8000 samples a second there are 8 samples per millisecond, so 2000 ms gives 16000
        // samples.
        int samples = (int) (durationMs * 8);
        // The 44-byte header comes first, then 2 bytes for each 16-bit sample (16000 samples take
        // 32000 bytes).
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length minus its first 8 bytes, which is 36 + the data size.
        // The fmt chunk is 16 bytes: PCM, one channel, 8000 Hz, a byte rate of 8000 × 2 = 16000, a
        // block align of 2 and 16 bits per sample.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            // In the first half the samples swing between +30000 and -30000; in the second half
            // they all hold at 300.
            b.putShort((short) (i < samples / 2 ? (i % 2 == 0 ? 30000 : -30000) : 300));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        // Registers this path and its duration with ShadowMediaPlayer, with no preparation delay,
        // so a MediaPlayer under Robolectric can prepare the file and report this length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
        return file.getAbsolutePath();
    }

    /** A record with its waveform, added through the repository. */
    private static Record make(String name, long durationMs) throws Exception {
        // The duration goes in as durationMs × 1000 (2000 becomes 2,000,000), and every record
        // gets the same three-value waveform, so no waveform is built from the file.
        long id = App.container.getRecordRepository().addRecordWithWaveform(wav(name, durationMs), durationMs * 1000,
                new int[]{10, 200, 90});
        // Keeps records that are made one after another a few milliseconds apart, so ordering by
        // date (newest first in these tests) does not depend on ties.
        Thread.sleep(3);
        return App.container.getRecordRepository().getRecord(id);
    }

    /**
     * Allows about 300 × 5 ms ≈ 1.5 s. Idling the main looper on each pass runs the results that
     * background work has posted, and the final assert fails the test if the condition never
     * became true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static RecordsActivity open() throws Exception {
        // Goes through the settings screen's recordVoice button and launches the exact intent it
        // started, so the test also covers how the screen is reached.
        AdvanceSettingsActivity advance = Robolectric.buildActivity(AdvanceSettingsActivity.class).setup().get();
        advance.findViewById(R.id.recordVoice).performClick();
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class,
                shadowOf(advance).getNextStartedActivity()).setup().get();
        // The progress bar is hidden once loading finishes, and only then does the adapter hold
        // the records.
        waitFor(() -> records.progressBar.getVisibility() == View.GONE);
        // Without a measure and a layout, the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition in row would return null.
        records.recyclerView.measure(0, 0);
        records.recyclerView.layout(0, 0, 1000, 2000);
        return records;
    }

    /**
     * Gives the names in adapter order, separated by spaces, or "" when the list is empty.
     */
    private static String names(RecordsActivity a) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < a.adapter.getItemCount(); i++) {
            b.append(a.adapter.getItem(i).name).append(' ');
        }
        return b.toString().trim();
    }

    /**
     * A viewId of 0 clicks the whole row. Any other id clicks that child view. The row must be
     * laid out.
     */
    private static void row(RecordsActivity a, int position, int viewId) {
        RecyclerView.ViewHolder h = a.recyclerView.findViewHolderForAdapterPosition(position);
        (viewId == 0 ? h.itemView : h.itemView.findViewById(viewId)).performClick();
    }

    private static void sortBy(RecordsActivity a, int itemId) throws Exception {
        a.btnSort.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The menu item titles are expected to be styled text.
        assertTrue(popup.getMenu().findItem(itemId).getTitle() instanceof Spanned);
        // Calls the popup's listener directly with the item, because the shadow popup has nothing
        // to click.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        // Waits for three rows, so this helper fits only lists of three records.
        waitFor(() -> a.adapter.getItemCount() == 3);
    }

    @Test
    public void listsRecordsInEachOrderAndOpensRecorderAndSettings() throws Exception {
        // With no records, the empty-state text shows, and the record and settings buttons each
        // start their own activity.
        RecordsActivity empty = open();
        assertEquals(View.VISIBLE, empty.txtEmpty.getVisibility());
        empty.recordVoice.performClick();
        assertEquals(AudioRecorderMainActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
        empty.btnSettings.performClick();
        assertEquals(AudioSettingsActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());

        make("bravo", 9000);
        make("Alpha", 3000);
        make("charlie", 1000);
        RecordsActivity a = open();
        assertEquals(View.GONE, a.txtEmpty.getVisibility());
        // The default order is newest first: charlie was made last.
        assertEquals("charlie Alpha bravo", names(a));
        sortBy(a, R.id.menu_name);
        assertEquals("Alpha bravo charlie", names(a));
        // Sorting by name is stored in the preferences as order 2.
        assertEquals(2, App.container.getPreferencesHolder().getRecordsOrder());
        sortBy(a, R.id.menu_duration);
        // The duration order is longest first: 9000, 3000, then 1000 ms.
        assertEquals("bravo Alpha charlie", names(a));
        sortBy(a, R.id.menu_date);
        assertEquals("charlie Alpha bravo", names(a));
    }

    private static AlertDialog confirm(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (text != null) {
            // The dialog's input field is found by searching its whole view tree.
            EditText input = find(dialog.getWindow().getDecorView());
            input.setText(text);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    /**
     * A depth-first search that returns the first EditText it meets, or null. The loop does not
     * run for a view that is not a ViewGroup.
     */
    private static EditText find(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = find(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /**
     * Opens the row's overflow menu and fires the chosen item through the popup's listener.
     */
    private static void rowMenu(RecordsActivity a, int position, int itemId) {
        row(a, position, R.id.item_more);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    @Test
    public void tappedRecordIsTheCallerVoiceUntilDeleted() throws Exception {
        Record first = make("first", 2000);
        make("second", 4000);
        RecordsActivity a = open();
        assertEquals(View.GONE, a.touchLayout.getVisibility());
        // Newest first puts "first" at position 1. Tapping it makes it the active row and its file
        // the caller voice.
        row(a, 1, 0);
        waitFor(() -> a.adapter.activeItem == 1 && "first".equals(a.txtName.getText().toString()));
        assertEquals(Uri.fromFile(new File(first.path)).toString(), CallerPrefs.getCallerVoice());
        assertEquals(View.VISIBLE, a.touchLayout.getVisibility());
        // 2000 ms shows as 00:02.
        assertEquals("00:02", a.txtDuration.getText().toString());

        // Deleting another row, "second", at position 0, leaves the caller voice alone.
        rowMenu(a, 0, R.id.menu_delete);
        confirm(null);
        waitFor(() -> a.adapter.getItemCount() == 1);
        assertEquals(Uri.fromFile(new File(first.path)).toString(), CallerPrefs.getCallerVoice());

        // Deleting the active record clears the caller voice back to "no_voice", removes its file
        // and hides the player panel.
        a.btnDelete.performClick();
        confirm(null);
        waitFor(() -> a.txtEmpty.getVisibility() == View.VISIBLE);
        assertEquals("no_voice", CallerPrefs.getCallerVoice());
        assertFalse(new File(first.path).exists());
        assertEquals(View.GONE, a.touchLayout.getVisibility());
    }

    @Test
    public void renameMovesFileRowAndVoiceAndReportsFailure() throws Exception {
        Record first = make("first", 2000);
        make("second", 4000);
        RecordsActivity a = open();
        row(a, 1, 0);
        waitFor(() -> a.adapter.activeItem == 1);
        rowMenu(a, 1, R.id.menu_rename);
        // The spaces around the name are trimmed: the file becomes voice.wav beside the old one,
        // and the caller voice follows the move.
        confirm(" voice ");
        waitFor(() -> names(a).equals("second voice"));
        File renamed = new File(new File(first.path).getParentFile(), "voice.wav");
        assertTrue(renamed.exists());
        assertFalse(new File(first.path).exists());
        assertEquals(Uri.fromFile(renamed).toString(), CallerPrefs.getCallerVoice());

        rowMenu(a, 0, R.id.menu_rename);
        // voice.wav already exists, so this rename fails with a toast and the list keeps its
        // names.
        confirm("voice");
        waitFor(() -> a.getString(R.string.error_failed_to_rename).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("second voice", names(a));
    }

    @Test
    public void bookmarkTheActiveRecordAndShowOnlyBookmarks() throws Exception {
        make("first", 2000);
        make("second", 4000);
        RecordsActivity a = open();
        row(a, 1, 0);
        waitFor(() -> a.adapter.activeItem == 1);
        // Bookmarks the active record, "first". The repository's getRecords(1, true) then returns
        // that one record.
        a.btnCheckBookmark.performClick();
        waitFor(() -> App.container.getRecordRepository().getRecords(1, true).size() == 1);
        // The first click shows only bookmarked records; the second click shows all of them again,
        // newest first.
        a.btnBookmarks.performClick();
        waitFor(() -> names(a).equals("first"));
        a.btnBookmarks.performClick();
        waitFor(() -> names(a).equals("second first"));
    }

    @Test
    public void unprocessedRecordGetsItsWaveformFromTheFileAgainOnAScreenOpenedAgain() throws Exception {
        // addRecord is given no waveform, so the screen has to build one from the file when the
        // row is tapped.
        App.container.getRecordRepository().addRecord(wav("plain", 2000));
        RecordsActivity a = open();
        row(a, 0, 0);
        waitFor(() -> a.waveformView.getBarCount() > 0);
        assertEquals(View.GONE, a.panelProgress.getVisibility());
        // The waveform read from the file has 50 bars, and a newly opened screen reaches the same
        // 50 bars.
        assertEquals(50, a.waveformView.getBarCount());
        RecordsActivity again = open();
        waitFor(() -> again.waveformView.getBarCount() == 50);
    }

    @Test
    public void playsPausesSeeksAndStopsThroughPlaybackService() throws Exception {
        // The created service's binder is registered for bindService, so RecordsActivity's binding
        // connects and serviceBound becomes true.
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class),
                service.onBind(null));
        make("first", 4000);
        make("second", 2000);
        RecordsActivity a = open();
        assertTrue(a.serviceBound);
        // Position 1 is "first", which is 4000 ms long.
        row(a, 1, 0);
        waitFor(() -> a.adapter.activeItem == 1);
        a.btnPlay.performClick();
        assertTrue(App.container.getAudioPlayer().isPlaying());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // After 1000 ms of 4000 ms the bar reads 25, so the seek bar runs from 0 to 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("00:01", a.txtProgress.getText().toString());
        assertEquals(25, a.playProgress.getProgress());
        // A user seek to 50 maps to 50% of 4000 ms, which is 2000 ms in the player.
        shadowOf(a.playProgress).getOnSeekBarChangeListener().onProgressChanged(a.playProgress, 50, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000, App.container.getAudioPlayer().mediaPlayer.getCurrentPosition());
        a.btnPlay.performClick();
        assertFalse(App.container.getAudioPlayer().isPlaying());
        // Stop takes the service out of the foreground and resets the progress to 0.
        a.btnStop.performClick();
        assertTrue(shadowOf(service).isForegroundStopped());
        assertEquals(0, a.playProgress.getProgress());
        // Prev moves from position 1 to position 0, the newer "second".
        a.btnPrev.performClick();
        waitFor(() -> a.adapter.activeItem == 0 && "second".equals(a.txtName.getText().toString()));
    }
}
