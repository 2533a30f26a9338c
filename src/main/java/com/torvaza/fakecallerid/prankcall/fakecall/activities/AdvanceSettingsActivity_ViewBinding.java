/*
 * Connects an AdvanceSettingsActivity to its layout. The constructor sets the toolbar field and
 * gives each of the three buttons a debounced listener that forwards clicks to OnButtonClick. A
 * missing ID or wrong view type throws with the quoted description. The button views are kept as
 * final fields, and unbind releases nothing.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import butterknife.internal.Utils;

public class AdvanceSettingsActivity_ViewBinding implements Unbinder {
    public final View selectRingtone;
    public final View recordVoice;
    public final View selectScreen;

    public AdvanceSettingsActivity_ViewBinding(AdvanceSettingsActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar, "field 'toolbar'", TextView.class);
        selectRingtone = Utils.findRequiredView(source, R.id.selectRingtone, "method 'OnButtonClick'");
        selectRingtone.setOnClickListener(new SelectRingtoneClickListener(target));
        recordVoice = Utils.findRequiredView(source, R.id.recordVoice, "method 'OnButtonClick'");
        recordVoice.setOnClickListener(new RecordVoiceClickListener(target));
        selectScreen = Utils.findRequiredView(source, R.id.selectScreen, "method 'OnButtonClick'");
        selectScreen.setOnClickListener(new SelectScreenClickListener(target));
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
