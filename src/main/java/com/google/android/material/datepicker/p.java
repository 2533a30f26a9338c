package com.google.android.material.datepicker;

import android.view.View;

import prefs.CallerPrefs;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallScreenActivity;

/**
 * App-own click listener (named under a library package by the code): selects the "a50_70_80"
 * call screen and sets its colours. Kind 1 is the only kind the code uses.
 */
public final class p implements View.OnClickListener {

    private final SetCallScreenActivity activity;

    public p(int kind, SetCallScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SetCallScreenActivity a = activity;
        CallerPrefs.setCallScreen("a50_70_80");
        a.selectScreen("a50_70_80");
        // Primary and secondary are set to the same value.
        CallerPrefs.setPrimaryColor("#1247d0");
        CallerPrefs.setAccentColor("#54f9e1");
        CallerPrefs.setSecondaryColor("#1247d0");
    }
}
