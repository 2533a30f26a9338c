/*
 * Delayed action whose meaning depends on kind. With kind 0 it ends an unanswered ring on the
 * MIUI-style call screen, hiding the buttons and closing the screen 1.5 s later. With any other
 * kind it shows a rename-failed message through the RecordsPresenter's messenger.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import core.CallScreenState;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import presenters.RecordsPresenter;

import views.ToastMessenger;

public final class MiuiCallTask implements Runnable {
    /**
     * 0 needs a CallXIAOMI_MIUI_Activity target and any other value a RecordsPresenter; a mismatch
     * throws ClassCastException in run.
     */
    public final int kind;
    public final Object target;

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                CallXIAOMI_MIUI_Activity activity = (CallXIAOMI_MIUI_Activity) this.target;
                // The timer is not cancelled when the screen closes earlier: a closed screen is left
                // alone, so a newer call keeps its in-call flag and ringing.
                if (activity.isFinishing()) {
                    break;
                }
                // An attended call is left running; only a call still ringing is ended.
                if (!activity.callAttended) {
                    CallScreenState.showing = false;
                    activity.stopRinging();
                    activity.callRejectBtn.setVisibility(View.GONE);
                    activity.callAttendBtn.setVisibility(View.GONE);
                    activity.messageBtn.setVisibility(View.GONE);
                    activity.showCallEnded();
                    // The 1.5 s delay keeps the call-ended view visible before the activity
                    // closes.
                    activity.handler.postDelayed(activity::finish, 1500);
                }
                break;
            }
            default:
                RecordsPresenter presenter = (RecordsPresenter) this.target;
                ToastMessenger messenger = presenter.messenger;
                // With no messenger attached, nothing is shown.
                if (messenger != null) {
                    messenger.showMessage(R.string.error_failed_to_rename);
                }
                break;
        }
    }

    public MiuiCallTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
