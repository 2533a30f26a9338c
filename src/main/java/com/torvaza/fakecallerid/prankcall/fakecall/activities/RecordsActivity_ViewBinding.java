/*
 * Fills twenty-one view fields of RecordsActivity from its layout by id and type. It only assigns
 * fields: no click listeners are set here. The lookups run in order, so if one throws, the fields
 * before it are already set and those after it stay unassigned. unbind does nothing, so the fields
 * keep their views afterward.
 */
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
 * It keeps no fields of its own, so all of its effect lies in what the constructor writes into the
 * target.
 */
public class RecordsActivity_ViewBinding
  implements Unbinder
{

  /**
   * Writes straight into RecordsActivity's fields, so they must be visible to this package. Each
   * id must name a view of the class passed with it, or the lookup throws IllegalStateException.
   */
  public RecordsActivity_ViewBinding(RecordsActivity target, View source)
  {
    // This toolbar must be a Toolbar. ScheduleCallActivity_ViewBinding binds the same id as a
    // TextView, so the two layouts differ there.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnSettings = Utils.findRequiredViewAsType(source, R.id.btn_settings, "field 'btnSettings'", ImageButton.class);
    target.recordVoice = Utils.findRequiredViewAsType(source, R.id.recordVoice, "field 'recordVoice'", ConstraintLayout.class);
    // Two ProgressBar fields come from different ids, progress and wave_progress. Swapping the ids
    // would compile but bind each field to the other bar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.panelProgress = Utils.findRequiredViewAsType(source, R.id.wave_progress, "field 'panelProgress'", ProgressBar.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageButton.class);
    target.btnStop = Utils.findRequiredViewAsType(source, R.id.btn_stop, "field 'btnStop'", ImageButton.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", ImageButton.class);
    target.btnPrev = Utils.findRequiredViewAsType(source, R.id.btn_prev, "field 'btnPrev'", ImageButton.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageButton.class);
    target.btnBookmarks = Utils.findRequiredViewAsType(source, R.id.btn_bookmarks, "field 'btnBookmarks'", ImageButton.class);
    target.btnSort = Utils.findRequiredViewAsType(source, R.id.btn_sort, "field 'btnSort'", ImageButton.class);
    // This must be a SeekBar, a subclass of ProgressBar. The class passed in is what gets checked,
    // so a plain ProgressBar under play_progress throws.
    target.playProgress = Utils.findRequiredViewAsType(source, R.id.play_progress, "field 'playProgress'", SeekBar.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // The field name and the id differ here: the WaveformView is looked up under R.id.record.
    target.waveformView = Utils.findRequiredViewAsType(source, R.id.record, "field 'waveformView'", WaveformView.class);
    target.btnCheckBookmark = Utils.findRequiredViewAsType(source, R.id.btn_check_bookmark, "field 'btnCheckBookmark'", ImageButton.class);
    // txtEmpty uses camel case while the other ids here use underscores. Both forms have to match
    // the layout exactly.
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // TouchLayout is a custom view class, so the layout must declare that class under touch_layout
    // for the typed lookup to pass.
    target.touchLayout = Utils.findRequiredViewAsType(source, R.id.touch_layout, "field 'touchLayout'", TouchLayout.class);
  }

  /**
   * Nothing is released and no field is cleared, so the target keeps its bound views after unbind.
   */
  @Override
  public void unbind() {}
}
