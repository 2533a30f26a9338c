package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;

import tasks.CloseCallScreenTask;
import core.CallScreenState;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import java.util.Calendar;

import app.listeners.CallOreoPieSetupListener;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import observers.ErrorLogger;

/**
 * Hangs up an answered call on CallActivityOreoAndPie.
 */
public final class EndCallClickListener implements View.OnClickListener {
    public final CallActivityOreoAndPie activity;

    public void onClick(View view) {
        CallActivityOreoAndPie callActivity = this.activity;
        int i = CallActivityOreoAndPie.NO_STATE;
        // Failures while stopping or releasing the voice player are swallowed, so the rest of the
        // hang-up still runs.
        try {
            if (callActivity.voicePlayer != null) {
                callActivity.voicePlayer.stop();
                callActivity.voicePlayer.release();
                callActivity.voicePlayer = null;
            }
        } catch (Exception unused) {
        }
        // Reads the elapsed time before the chronometer is stopped and hidden.
        callActivity.callerKey = callActivity.chronometer.getText().toString();
        CallScreenState.showing = false;
        callActivity.optionsContainer.setVisibility(View.GONE);
        callActivity.chronometer.stop();
        callActivity.chronometer.setVisibility(View.GONE);
        callActivity.inComingCallTxt.setVisibility(View.VISIBLE);
        callActivity.inComingCallTxt.setText(R.string.callEnded);
        callActivity.endCallBtn.setVisibility(View.GONE);
        callActivity.sensorManager.unregisterListener(this.activity);
        Calendar instance = Calendar.getInstance();
        // Fields 1, 2 and 5 are YEAR, MONTH (0-based) and DAY_OF_MONTH. Day 5 of month index 2 in
        // year Y gives "5/3/Y".
        callActivity.ringCount = instance.get(1);
        callActivity.ringDuration = instance.get(2);
        callActivity.pendingCount = instance.get(5);
        callActivity.callerAlias = callActivity.pendingCount + "/" + (callActivity.ringDuration + 1) + "/" + callActivity.ringCount;

        Completable.create(new CallOreoPieSetupListener(callActivity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorLogger());
        // The delayed step runs 1.5 seconds after the "call ended" text appears.
        callActivity.handler.postDelayed(new CloseCallScreenTask(3,callActivity), 1500);
    }

    public EndCallClickListener(CallActivityOreoAndPie oreoAndPie) {
        this.activity = oreoAndPie;
    }
}
