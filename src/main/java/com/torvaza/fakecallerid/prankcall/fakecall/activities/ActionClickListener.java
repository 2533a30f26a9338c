/*
 * Handles one of two clicks, picked by kind, on a target that must be the matching activity type.
 * With kind 0 it ends a call on the MIUI-style call screen. With any other kind it stores "oreo"
 * as the chosen call screen and marks it in the picker.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import core.CallScreenState;

import base.BaseActivity;

import prefs.CallerPrefs;

import tasks.EndCallTask;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 needs a CallXIAOMI_MIUI_Activity target and any other value a SetCallScreenActivity; a
     * mismatch throws ClassCastException in onClick.
     */
    public final int kind;
    public final BaseActivity target;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                CallXIAOMI_MIUI_Activity activity = (CallXIAOMI_MIUI_Activity) this.target;
                CallScreenState.showing = false;
                activity.showCallEnded();
                activity.callAttendBtn.setVisibility(View.GONE);
                activity.messageBtn.setVisibility(View.GONE);
                activity.callRejectBtn.setVisibility(View.GONE);
                // The 1.5 s delay keeps the call-ended view on screen before EndCallTask runs.
                activity.handler.postDelayed(new EndCallTask(activity), 1500);
                activity.stopRinging();
                break;
            }
            default:
                SetCallScreenActivity activity = (SetCallScreenActivity) this.target;
                // The choice is saved before the picker is repainted.
                CallerPrefs.setCallScreen("oreo");
                activity.selectScreen("oreo");
                break;
        }
    }

    public ActionClickListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
