/*
 * Forwards a spinner choice to the settings presenter as a two-valued format mode.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.AudioSettingsActivity;


/** Passes the selected spinner position (0 or 1) to the settings presenter's format mode. */
public final class AudioSettingSelectedListener implements AdapterView.OnItemSelectedListener {

    public final AudioSettingsActivity activity;

    public AudioSettingSelectedListener(AudioSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 maps to 0 and every other position maps to 1, so a third entry at position 2
        // would also give 1.
        int formatMode = position == 0 ? 0 : 1;
        activity.presenter.setFormatMode(formatMode);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
