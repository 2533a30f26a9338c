package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import core.CallScreenState;

import java.util.Calendar;

import app.listeners.DelayedActionTask;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import observers.ErrorLogger;
import app.listeners.CallSamsungSetupListener;

/**
 * Hangs up an answered call on CallActivitySAMSUNG.
 */
public final class SamsungEndCallClickListener implements View.OnClickListener {
    public final CallActivitySAMSUNG activity;

    public void onClick(View view) {
        CallActivitySAMSUNG call = this.activity;
        int i = CallActivitySAMSUNG.DEFAULT_STATE;
        // Player errors are swallowed, so the hang-up continues.
        try {
            if (call.voicePlayer != null) {
                call.voicePlayer.stop();
                call.voicePlayer.release();
                call.voicePlayer = null;
            }
        } catch (Exception unused) {
        }
        // Taken before the chronometer stops, so it holds the final elapsed time.
        call.storedName = call.chronometer.getText().toString();
        CallScreenState.showing = false;
        call.showCallEnded();
        call.optionsContainer.setVisibility(View.GONE);
        call.chronometer.stop();
        call.chronometer.setVisibility(View.GONE);
        call.inComingCallTxt.setVisibility(View.VISIBLE);
        call.endCallBtn.setVisibility(View.GONE);
        Calendar instance = Calendar.getInstance();
        // YEAR, MONTH (0-based) and DAY_OF_MONTH. Month index 2 on day 5 of year Y gives "5/3/Y".
        call.startColor = instance.get(1);
        call.centerColor = instance.get(2);
        call.endColor = instance.get(5);
        call.storedNumber = call.endColor + "/" + (call.centerColor + 1) + "/" + call.startColor;

        Completable.create(new CallSamsungSetupListener(call)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorLogger());
        call.handler.postDelayed(new DelayedActionTask(0,call), 1500);
    }

    public SamsungEndCallClickListener(CallActivitySAMSUNG callActivitySAMSUNG) {
        this.activity = callActivitySAMSUNG;
    }
}
