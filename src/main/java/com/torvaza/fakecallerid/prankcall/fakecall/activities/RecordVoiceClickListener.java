/*
 * Debounced click listener that passes the clicked view to AdvanceSettingsActivity.OnButtonClick;
 * the binding sets it on the recordVoice button.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RecordVoiceClickListener extends DebouncingOnClickListener {
    public RecordVoiceClickListener(final AdvanceSettingsActivity activity) {
        this.activity = activity;
    }

    public final AdvanceSettingsActivity activity;

    @Override
    public final void doClick(final View view) {
        this.activity.OnButtonClick(view);
    }
}
