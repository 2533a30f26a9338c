package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.views.TouchLayout;
import com.torvaza.fakecallerid.prankcall.fakecall.views.WaveformView;

import butterknife.internal.Utils;

/**
 * Only binds fields and sets no listeners, so it keeps no view references of its own.
 */
public class RecordsActivity_ViewBinding
  implements Unbinder
{

  /**
   * Writes straight into RecordsActivity's fields, so they must be visible to this package. Each
   * id must name a view of the cast type, or the cast throws ClassCastException.
   */
  public RecordsActivity_ViewBinding(RecordsActivity paramRecordsActivity, View paramView)
  {
    paramRecordsActivity.toolbar = ((Toolbar)Utils.findRequiredViewAsType(paramView, R.id.toolbar, "field 'toolbar'", Toolbar.class));
    paramRecordsActivity.btnSettings = ((ImageButton)Utils.findRequiredViewAsType(paramView, R.id.btn_settings, "field 'btnSettings'", ImageButton.class));
    paramRecordsActivity.recordVoice = ((ConstraintLayout)Utils.findRequiredViewAsType(paramView, R.id.recordVoice, "field 'recordVoice'", ConstraintLayout.class));
    paramRecordsActivity.progressBar = ((ProgressBar)Utils.findRequiredViewAsType(paramView, R.id.progress, "field 'progressBar'", ProgressBar.class));
    // Both progress and wave_progress are ProgressBars. Keep each id paired with its own field.
    paramRecordsActivity.panelProgress = ((ProgressBar)Utils.findRequiredViewAsType(paramView, R.id.wave_progress, "field 'panelProgress'", ProgressBar.class));
    paramRecordsActivity.btnPlay = ((ImageButton)Utils.findRequiredViewAsType(paramView, R.id.btn_play, "field 'btnPlay'", ImageButton.class));
    paramRecordsActivity.btnStop = ((ImageButton)Utils.findRequiredViewAsType(paramView, R.id.btn_stop, "field 'btnStop'", ImageButton.class));
    paramRecordsActivity.btnNext = ((ImageButton)Utils.findRequiredViewAsType(paramView, R.id.btn_next, "field 'btnNext'", ImageButton.class));
    paramRecordsActivity.btnPrev = ((ImageButton)Utils.findRequiredViewAsType(paramView, R.id.btn_prev, "field 'btnPrev'", ImageButton.class));
    paramRecordsActivity.btnDelete = ((ImageButton)Utils.findRequiredViewAsType(paramView, R.id.btn_delete, "field 'btnDelete'", ImageButton.class));
    paramRecordsActivity.btnBookmarks = ((ImageButton)Utils.findRequiredViewAsType(paramView, R.id.btn_bookmarks, "field 'btnBookmarks'", ImageButton.class));
    paramRecordsActivity.btnSort = ((ImageButton)Utils.findRequiredViewAsType(paramView, R.id.btn_sort, "field 'btnSort'", ImageButton.class));
    paramRecordsActivity.playProgress = ((SeekBar)Utils.findRequiredViewAsType(paramView, R.id.play_progress, "field 'playProgress'", SeekBar.class));
    paramRecordsActivity.txtProgress = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.txt_progress, "field 'txtProgress'", TextView.class));
    paramRecordsActivity.txtDuration = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.txt_duration, "field 'txtDuration'", TextView.class));
    paramRecordsActivity.txtName = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.txt_name, "field 'txtName'", TextView.class));
    // The field name differs from its id: waveformView is bound to R.id.record, which must be a
    // WaveformView.
    paramRecordsActivity.waveformView = ((WaveformView)Utils.findRequiredViewAsType(paramView, R.id.record, "field 'waveformView'", WaveformView.class));
    paramRecordsActivity.btnCheckBookmark = ((ImageButton)Utils.findRequiredViewAsType(paramView, R.id.btn_check_bookmark, "field 'btnCheckBookmark'", ImageButton.class));
    paramRecordsActivity.txtEmpty = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.txtEmpty, "field 'txtEmpty'", TextView.class));
    paramRecordsActivity.recyclerView = ((RecyclerView)Utils.findRequiredViewAsType(paramView, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class));
    paramRecordsActivity.touchLayout = ((TouchLayout)Utils.findRequiredViewAsType(paramView, R.id.touch_layout, "field 'touchLayout'", TouchLayout.class));
  }

  @Override
  public void unbind() {}
}
