/*
 * Fills the view fields of a CallActivityOreoAndPie from its inflated layout, with one required
 * lookup per field. Nothing is released on unbind.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

public class CallActivityOreoAndPie_ViewBinding implements Unbinder {
    /**
     * Each lookup fails at once if the id is missing from view or the view has another class, and
     * the quoted text names the field in that failure. All eleven fields are set before the
     * constructor returns, so target may use any of them right after binding.
     */
    public CallActivityOreoAndPie_ViewBinding(CallActivityOreoAndPie target, View view) {
        target.endCallBtn = Utils.findRequiredViewAsType(view, R.id.endCallButton, "field 'endCallBtn'", ImageView.class);
        target.callerImage = Utils.findRequiredViewAsType(view, R.id.callerImage, "field 'callerImage'", ImageView.class);
        target.callerName = Utils.findRequiredViewAsType(view, R.id.callerName, "field 'callerName'", TextView.class);
        target.callerNumber = Utils.findRequiredViewAsType(view, R.id.callerNumber, "field 'callerNumber'", TextView.class);
        target.callAttendBtn = Utils.findRequiredViewAsType(view, R.id.attendButton, "field 'callAttendBtn'", ImageView.class);
        target.callRejectBtn = Utils.findRequiredViewAsType(view, R.id.rejectButton, "field 'callRejectBtn'", ImageView.class);
        target.optionsContainer = Utils.findRequiredViewAsType(view, R.id.optionsContainer, "field 'optionsContainer'", ConstraintLayout.class);
        target.inComingCallTxt = Utils.findRequiredViewAsType(view, R.id.txt, "field 'inComingCallTxt'", TextView.class);
        target.chronometer = Utils.findRequiredViewAsType(view, R.id.timer, "field 'chronometer'", Chronometer.class);
        target.bottomTxt = Utils.findRequiredViewAsType(view, R.id.bottomTxt, "field 'bottomTxt'", TextView.class);
        target.main = Utils.findRequiredViewAsType(view, R.id.main, "field 'main'", ConstraintLayout.class);
    }

    /**
     * Clears nothing: after unbind, the fields of target still point at their views.
     */
    @Override
    public void unbind() {
    }
}
