package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import core.CallScreenState;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import presenters.MainPresenter;

import views.ToastMessenger;

/**
 * kind selects what target must be: 0 needs a CallActivitySAMSUNG, and any other value a
 * MainPresenter. A mismatch throws ClassCastException.
 */
public final class CallTimeoutTask implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                CallActivitySAMSUNG call = (CallActivitySAMSUNG) this.target;
                // The timer is not cancelled when the screen closes earlier: a closed screen is left
                // alone, so a newer call keeps its in-call flag and ringing.
                if (call.isFinishing()) {
                    break;
                }
                // Does nothing once the call was answered. Otherwise it ends the ringing and
                // closes the screen 1.5 seconds later.
                if (!call.callAnswered) {
                    CallScreenState.showing = false;
                    call.stopRingtone();
                    call.callRejectBtn.setVisibility(View.GONE);
                    call.callAttendBtn.setVisibility(View.GONE);
                    call.showCallEnded();
                    call.handler.postDelayed(call::finish, 1500);
                }
                break;
            }
            default:
                MainPresenter presenter = (MainPresenter) this.target;
                ToastMessenger messenger = presenter.messenger;
                // No message is shown when no messenger is set.
                if (messenger != null) {
                    messenger.showMessage(R.string.error_permission_denied);
                }
                break;
        }
    }

    public CallTimeoutTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
