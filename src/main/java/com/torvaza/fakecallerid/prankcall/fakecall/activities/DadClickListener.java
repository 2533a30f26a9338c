/*
 * Set on the dad view by CharacterSelectionActivity_ViewBinding; each tap the debouncing base
 * class lets through calls doClick, which passes the view on to the activity's OnButtonClicked.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DadClickListener extends DebouncingOnClickListener {

    public DadClickListener(CharacterSelectionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.OnButtonClicked(v);
    }

    public final CharacterSelectionActivity activity;

}
