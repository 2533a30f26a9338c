/*
 * Ends the Samsung-style call screen when the end button is tapped. It releases the voice player,
 * keeps the chronometer text as the duration, and switches the views to the ended state. It then
 * stamps today's date and runs CallSamsungSetupListener's work on an IO thread. After 1.5 s it
 * posts DelayedActionTask with kind 0.
 */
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

public final class SamsungEndCallClickListener implements View.OnClickListener {
    public final CallActivitySAMSUNG activity;

    public void onClick(View view) {
        // Exceptions while stopping or releasing the player are ignored so the screen still
        // switches to the ended state.
        try {
            if (activity.voicePlayer != null) {
                activity.voicePlayer.stop();
                activity.voicePlayer.release();
                activity.voicePlayer = null;
            }
        } catch (Exception unused) {
        }
        // Taken before the chronometer stops and hides, so it keeps the elapsed text shown.
        activity.callDuration = activity.chronometer.getText().toString();
        CallScreenState.showing = false;
        activity.showCallEnded();
        activity.optionsContainer.setVisibility(View.GONE);
        activity.chronometer.stop();
        activity.chronometer.setVisibility(View.GONE);
        activity.inComingCallTxt.setVisibility(View.VISIBLE);
        activity.endCallBtn.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        // MONTH is 0-based: month index 2 on day 5 of year Y gives "5/3/Y".
        activity.year = calendar.get(Calendar.YEAR);
        activity.month = calendar.get(Calendar.MONTH);
        activity.day = calendar.get(Calendar.DAY_OF_MONTH);
        activity.callDate = activity.day + "/" + (activity.month + 1) + "/" + activity.year;

        // Duration and date are set first, so they are on the activity before this work starts on
        // Schedulers.io; completion is observed on the main thread with ErrorLogger as the
        // subscriber.
        Completable.create(new CallSamsungSetupListener(activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorLogger());
        // The 1.5 s delay leaves the ended view on screen first.
        activity.handler.postDelayed(new DelayedActionTask(0,activity), 1500);
    }

    public SamsungEndCallClickListener(CallActivitySAMSUNG callActivitySAMSUNG) {
        this.activity = callActivitySAMSUNG;
    }
}
