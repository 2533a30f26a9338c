/*
 * Fills CallActivitySAMSUNG's view fields by finding each id under the given root view and
 * checking its class. Utils.findRequiredViewAsType throws when an id is missing or has another
 * type, and its message names the field. unbind does nothing, so the fields keep their views after
 * unbinding.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import butterknife.internal.Utils;

public class CallActivitySAMSUNG_ViewBinding implements Unbinder {
    /**
     * Assigns fifteen fields, one per id. The activity reads them all in initViews, so each id
     * must exist in activity_call_samsung.
     */
    public CallActivitySAMSUNG_ViewBinding(CallActivitySAMSUNG callActivitySAMSUNG, View view) {
        callActivitySAMSUNG.endCallBtn = Utils.findRequiredViewAsType(view, R.id.endCallButton, "field 'endCallBtn'", ImageView.class);
        callActivitySAMSUNG.callerImage = Utils.findRequiredViewAsType(view, R.id.callerImage, "field 'callerImage'", ImageView.class);
        callActivitySAMSUNG.callerName = Utils.findRequiredViewAsType(view, R.id.callerName, "field 'callerName'", TextView.class);
        callActivitySAMSUNG.callerNumber = Utils.findRequiredViewAsType(view, R.id.callerNumber, "field 'callerNumber'", TextView.class);
        callActivitySAMSUNG.callAttendBtn = Utils.findRequiredViewAsType(view, R.id.attendButton, "field 'callAttendBtn'", ImageView.class);
        callActivitySAMSUNG.callRejectBtn = Utils.findRequiredViewAsType(view, R.id.rejectButton, "field 'callRejectBtn'", ImageView.class);
        callActivitySAMSUNG.optionsContainer = Utils.findRequiredViewAsType(view, R.id.optionsContainer, "field 'optionsContainer'", ConstraintLayout.class);
        // Several ids differ from their field names: container goes to endCallContainer, txt to
        // inComingCallTxt, timer to chronometer and bg to background.
        callActivitySAMSUNG.endCallContainer = Utils.findRequiredViewAsType(view, R.id.container, "field 'endCallContainer'", ConstraintLayout.class);
        callActivitySAMSUNG.inComingCallTxt = Utils.findRequiredViewAsType(view, R.id.txt, "field 'inComingCallTxt'", TextView.class);
        callActivitySAMSUNG.chronometer = Utils.findRequiredViewAsType(view, R.id.timer, "field 'chronometer'", Chronometer.class);
        callActivitySAMSUNG.bottomTxt = Utils.findRequiredViewAsType(view, R.id.bottomTxt, "field 'bottomTxt'", TextView.class);
        callActivitySAMSUNG.background = Utils.findRequiredViewAsType(view, R.id.bg, "field 'background'", ConstraintLayout.class);
        callActivitySAMSUNG.main = Utils.findRequiredViewAsType(view, R.id.main, "field 'main'", ConstraintLayout.class);
        callActivitySAMSUNG.rightArrow = Utils.findRequiredViewAsType(view, R.id.rightArrow, "field 'rightArrow'", ImageView.class);
        callActivitySAMSUNG.leftArrow = Utils.findRequiredViewAsType(view, R.id.leftArrow, "field 'leftArrow'", ImageView.class);
    }

    /**
     * Left empty, so unbinding neither clears the fields nor releases any view.
     */
    @Override
    public void unbind() {
    }
}
