/*
 * Assigns the toolbar, the three switches and the four spinners of an AudioSettingsActivity from
 * the root view. Their listeners are set in the activity's initViews, not here, and unbind does
 * nothing.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import butterknife.internal.Utils;

public class AudioSettingsActivity_ViewBinding implements Unbinder {

    /**
     * Lookups run in this order, and each throws with its quoted description if the ID is missing
     * or the type differs. A failure stops the constructor there and leaves the later fields null.
     */
    public AudioSettingsActivity_ViewBinding(AudioSettingsActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swRecordInStereo = Utils.findRequiredViewAsType(source, R.id.swRecordInStereo, "field 'swRecordInStereo'", SwitchCompat.class);
        target.swKeepScreenOn = Utils.findRequiredViewAsType(source, R.id.swKeepScreenOn, "field 'swKeepScreenOn'", SwitchCompat.class);
        target.swAskToRename = Utils.findRequiredViewAsType(source, R.id.swAskToRename, "field 'swAskToRename'", SwitchCompat.class);
        target.nameFormatSelector = Utils.findRequiredViewAsType(source, R.id.name_format, "field 'nameFormatSelector'", Spinner.class);
        target.formatSelector = Utils.findRequiredViewAsType(source, R.id.format, "field 'formatSelector'", Spinner.class);
        target.sampleRateSelector = Utils.findRequiredViewAsType(source, R.id.sample_rate, "field 'sampleRateSelector'", Spinner.class);
        target.bitrateSelector = Utils.findRequiredViewAsType(source, R.id.bit_rate, "field 'bitrateSelector'", Spinner.class);
    }

    @Override
    public void unbind() {
    }
}
