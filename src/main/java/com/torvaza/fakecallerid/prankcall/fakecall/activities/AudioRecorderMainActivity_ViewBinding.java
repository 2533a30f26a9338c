/*
 * Fills fifteen view fields of an AudioRecorderMainActivity from the given root view. It attaches
 * no listeners, and unbind leaves the fields set.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.views.WaveformView;

import butterknife.internal.Utils;

public class AudioRecorderMainActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup throws with its quoted description if the ID is absent or the view has another
     * type. A failure leaves the fields assigned before it already set.
     */
    public AudioRecorderMainActivity_ViewBinding(AudioRecorderMainActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // waveformView comes from R.id.record, not from an ID named after the field; renaming that
        // ID in the layout means changing it here.
        target.waveformView = Utils.findRequiredViewAsType(source, R.id.record, "field 'waveformView'", WaveformView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
        target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
        target.txtZeroTime = Utils.findRequiredViewAsType(source, R.id.txt_zero_time, "field 'txtZeroTime'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageButton.class);
        target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", ImageButton.class);
        // btnRecordingStop uses btn_record_stop and btnStop uses btn_stop; they are separate
        // buttons.
        target.btnRecordingStop = Utils.findRequiredViewAsType(source, R.id.btn_record_stop, "field 'btnRecordingStop'", ImageButton.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_record_delete, "field 'btnDelete'", ImageButton.class);
        target.btnStop = Utils.findRequiredViewAsType(source, R.id.btn_stop, "field 'btnStop'", ImageButton.class);
        target.btnOptions = Utils.findRequiredViewAsType(source, R.id.btn_options, "field 'btnOptions'", ImageButton.class);
        // playProgress is a SeekBar, unlike progressBar above, which is a ProgressBar.
        target.playProgress = Utils.findRequiredViewAsType(source, R.id.play_progress, "field 'playProgress'", SeekBar.class);
        target.pnlRecordProcessing = Utils.findRequiredViewAsType(source, R.id.pnl_record_processing, "field 'pnlRecordProcessing'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
