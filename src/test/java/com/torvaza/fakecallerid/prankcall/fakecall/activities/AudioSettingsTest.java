/*
 * Drives the audio settings screen under Robolectric, opening it the way a user does, from the
 * records list. Each switch and spinner is changed, and the test reads the default
 * shared-preferences file to confirm the key each control wrote. The test then edits those
 * preferences directly and reopens the screen, to confirm it loads them back into its controls.
 * openFromRecords must run first, because it sets the activity field that select and shown read.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The audio settings screen, opened from the records list's btn_settings: each
 * control stores the key the recorder reads, WAV hides the bitrate, and the screen shows what is
 * stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioSettingsTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Uses the same file as the default preferences, the package name plus "_preferences" in
     * private mode, so the test reads exactly what the screen wrote.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    /**
     * Replaced on every openFromRecords call, so select and shown always act on the latest screen
     * and fail with a null pointer before the first open.
     */
    private AudioSettingsActivity activity;

    private AudioSettingsActivity openFromRecords() {
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        records.findViewById(R.id.btn_settings).performClick();
        // Robolectric records the intent instead of launching it, so the test builds the target
        // activity itself from that same intent.
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(AudioSettingsActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(AudioSettingsActivity.class, next).setup().get();
        return activity;
    }

    private void select(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // Idling the main looper runs any posted selection callback, so the listener has stored
        // its value before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown(int spinner) {
        // Reads the label the spinner actually rendered in its row view, not just the selected
        // position.
        View row = ((Spinner) activity.findViewById(spinner)).getSelectedView();
        return ((TextView) row.findViewById(R.id.option_text)).getText().toString();
    }

    @Test
    public void eachControlStoresItsKeyWavHidesTheBitrateAndTheScreenShowsWhatIsStored() {
        openFromRecords();
        // With nothing stored, the sample rate shows 44.1 kHz.
        assertEquals("44.1 kHz", shown(R.id.sample_rate));

        activity.findViewById(R.id.swRecordInStereo).performClick();
        activity.findViewById(R.id.swKeepScreenOn).performClick();
        activity.findViewById(R.id.swAskToRename).performClick();
        // One click leaves a channel count of 1. The reopen below shows the switch unchecked for
        // that value, so a count of 1 means stereo is off.
        assertEquals(1, prefs.getInt("record_channel_count", 0));
        assertTrue(prefs.getBoolean("keep_screen_on", false));
        assertTrue(prefs.getBoolean("is_ask_rename_after_stop_recording", false));

        // Rate and bitrate positions map to values rather than indexes: sample-rate position 0
        // stores 8000 and bitrate position 4 stores 192000, while naming stores its position 1 as
        // is.
        select(R.id.name_format, 1);
        select(R.id.sample_rate, 0);
        select(R.id.bit_rate, 4);
        assertEquals(1, prefs.getInt("pref_naming_format", 0));
        assertEquals(8000, prefs.getInt("pref_sample_rate", 0));
        assertEquals(192000, prefs.getInt("pref_bitrate", 0));
        // Naming format 1 previews a file name that begins with the naming label followed by
        // "Rec-".
        assertTrue(shown(R.id.name_format).startsWith(app.getString(R.string.naming) + " Rec-"));

        // Format 1 is shown as WAV on reopen. It hides the bitrate spinner, and going back to 0
        // shows it again, so visibility follows the format both ways.
        select(R.id.format, 1);
        assertEquals(1, prefs.getInt("pref_format", 0));
        assertEquals(View.GONE, activity.findViewById(R.id.bit_rate).getVisibility());
        select(R.id.format, 0);
        assertEquals(0, prefs.getInt("pref_format", 1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bit_rate).getVisibility());

        // commit writes synchronously, so the reopened screen reads these values.
        prefs.edit().putInt("pref_format", 1).putInt("pref_sample_rate", 48000).putInt("pref_bitrate", 24000).commit();
        activity.finish();
        openFromRecords();
        assertEquals("WAV", shown(R.id.format));
        assertEquals(View.GONE, activity.findViewById(R.id.bit_rate).getVisibility());
        assertFalse(((CompoundButton) activity.findViewById(R.id.swRecordInStereo)).isChecked());
        assertTrue(((CompoundButton) activity.findViewById(R.id.swKeepScreenOn)).isChecked());
        // A stored 48000 gets its own label, and a stored bitrate of 24000 selects position 0.
        assertEquals("48 kHz", shown(R.id.sample_rate));
        assertEquals(0, ((Spinner) activity.findViewById(R.id.bit_rate)).getSelectedItemPosition());
    }
}
