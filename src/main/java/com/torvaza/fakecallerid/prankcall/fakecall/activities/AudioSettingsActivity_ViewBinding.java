package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import p2.c_2;

public class AudioSettingsActivity_ViewBinding implements Unbinder {

    public AudioSettingsActivity_ViewBinding(AudioSettingsActivity target, View source) {
        target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swRecordInStereo = c_2.b(source, R.id.swRecordInStereo, "field 'swRecordInStereo'", SwitchCompat.class);
        target.swKeepScreenOn = c_2.b(source, R.id.swKeepScreenOn, "field 'swKeepScreenOn'", SwitchCompat.class);
        target.swAskToRename = c_2.b(source, R.id.swAskToRename, "field 'swAskToRename'", SwitchCompat.class);
        target.nameFormatSelector = c_2.b(source, R.id.name_format, "field 'nameFormatSelector'", Spinner.class);
        target.formatSelector = c_2.b(source, R.id.format, "field 'formatSelector'", Spinner.class);
        target.sampleRateSelector = c_2.b(source, R.id.sample_rate, "field 'sampleRateSelector'", Spinner.class);
        target.bitrateSelector = c_2.b(source, R.id.bit_rate, "field 'bitrateSelector'", Spinner.class);
    }
}
