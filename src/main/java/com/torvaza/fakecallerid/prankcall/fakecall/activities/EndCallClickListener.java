/*
 * Ends the Oreo/Pie-style call screen when the end button is tapped. It releases the voice player,
 * keeps the chronometer text as the call duration, and shows the ended state. It then records
 * today's date on the activity and runs CallOreoPieSetupListener's work on an IO thread. After 1.5
 * s it posts CloseCallScreenTask with kind 3 on the activity's handler.
 */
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

public final class EndCallClickListener implements View.OnClickListener {
    public final CallActivityOreoAndPie activity;

    public void onClick(View view) {
        // Any exception from stopping or releasing the player is ignored, so the rest of the
        // end-call steps still run.
        try {
            if (activity.voicePlayer != null) {
                activity.voicePlayer.stop();
                activity.voicePlayer.release();
                activity.voicePlayer = null;
            }
        } catch (Exception unused) {
        }
        // Read before the chronometer is stopped and hidden, so it holds the elapsed time shown,
        // such as "01:23".
        activity.callDuration = activity.chronometer.getText().toString();
        CallScreenState.showing = false;
        activity.optionsContainer.setVisibility(View.GONE);
        activity.chronometer.stop();
        activity.chronometer.setVisibility(View.GONE);
        activity.inComingCallTxt.setVisibility(View.VISIBLE);
        activity.inComingCallTxt.setText(R.string.callEnded);
        activity.endCallBtn.setVisibility(View.GONE);
        // The activity itself is the sensor listener, so this stops its sensor callbacks once the
        // call is over.
        activity.sensorManager.unregisterListener(this.activity);
        Calendar calendar = Calendar.getInstance();
        // MONTH is 0-based: day 5 of month index 2 in year Y gives "5/3/Y".
        activity.year = calendar.get(Calendar.YEAR);
        activity.month = calendar.get(Calendar.MONTH);
        activity.day = calendar.get(Calendar.DAY_OF_MONTH);
        activity.callDate = activity.day + "/" + (activity.month + 1) + "/" + activity.year;

        // Duration and date are already set on the activity when this work is started. It runs on
        // Schedulers.io, its result is delivered on the main thread, and ErrorLogger is the
        // subscriber.
        Completable.create(new CallOreoPieSetupListener(activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorLogger());
        activity.handler.postDelayed(new CloseCallScreenTask(3,activity), 1500);
    }

    public EndCallClickListener(CallActivityOreoAndPie oreoAndPie) {
        this.activity = oreoAndPie;
    }
}
