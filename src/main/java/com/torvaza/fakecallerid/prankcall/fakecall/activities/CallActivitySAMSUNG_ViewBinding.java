package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import views.ViewFinder;

public class CallActivitySAMSUNG_ViewBinding implements Unbinder {
    public CallActivitySAMSUNG_ViewBinding(CallActivitySAMSUNG callActivitySAMSUNG, View view) {
        callActivitySAMSUNG.endCallBtn = ViewFinder.findViewAsType(view, R.id.endCallButton, "field 'endCallBtn'", ImageView.class);
        callActivitySAMSUNG.callerImage = ViewFinder.findViewAsType(view, R.id.callerImage, "field 'callerImage'", ImageView.class);
        callActivitySAMSUNG.callerName = ViewFinder.findViewAsType(view, R.id.callerName, "field 'callerName'", TextView.class);
        callActivitySAMSUNG.callerNumber = ViewFinder.findViewAsType(view, R.id.callerNumber, "field 'callerNumber'", TextView.class);
        callActivitySAMSUNG.callAttendBtn = ViewFinder.findViewAsType(view, R.id.attendButton, "field 'callAttendBtn'", ImageView.class);
        callActivitySAMSUNG.callRejectBtn = ViewFinder.findViewAsType(view, R.id.rejectButton, "field 'callRejectBtn'", ImageView.class);
        callActivitySAMSUNG.optionsContainer = ViewFinder.findViewAsType(view, R.id.optionsContainer, "field 'optionsContainer'", ConstraintLayout.class);
        callActivitySAMSUNG.endCallContainer = ViewFinder.findViewAsType(view, R.id.container, "field 'endCallContainer'", ConstraintLayout.class);
        callActivitySAMSUNG.inComingCallTxt = ViewFinder.findViewAsType(view, R.id.txt, "field 'inComingCallTxt'", TextView.class);
        callActivitySAMSUNG.chronometer = ViewFinder.findViewAsType(view, R.id.timer, "field 'chronometer'", Chronometer.class);
        callActivitySAMSUNG.bottomTxt = ViewFinder.findViewAsType(view, R.id.bottomTxt, "field 'bottomTxt'", TextView.class);
        callActivitySAMSUNG.background = ViewFinder.findViewAsType(view, R.id.bg, "field 'background'", ConstraintLayout.class);
        callActivitySAMSUNG.main = ViewFinder.findViewAsType(view, R.id.main, "field 'main'", ConstraintLayout.class);
        callActivitySAMSUNG.rightArrow = ViewFinder.findViewAsType(view, R.id.rightArrow, "field 'rightArrow'", ImageView.class);
        callActivitySAMSUNG.leftArrow = ViewFinder.findViewAsType(view, R.id.leftArrow, "field 'leftArrow'", ImageView.class);
    }
}
