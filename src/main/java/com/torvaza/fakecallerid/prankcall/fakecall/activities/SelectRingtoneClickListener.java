package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import p2.b_2;

/**
 * Forwards the clicked view to OnButtonClick, which picks the action by its id.
 */
public final class SelectRingtoneClickListener extends b_2 {
    public SelectRingtoneClickListener(final AdvanceSettingsActivity activity) {
        this.activity = activity;
    }

    public final AdvanceSettingsActivity activity;

    @Override
    public final void a(final View it) {
        this.activity.OnButtonClick(it);
    }
}
