/*
 * Fills each @BindView field of the activity by finding its id under the source view and casting
 * it to the field's type. ButterKnife's Utils throws with the quoted field description when a view
 * is missing or has the wrong type, so a layout change that drops or retypes one of these ids
 * fails at bind time. All seventeen lookups run in the constructor, and unbind leaves every field
 * set.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

public class CallXIAOMI_MIUI_Activity_ViewBinding implements Unbinder {
    /**
     * Several ids differ from their field names: attendContainer binds callAttendBtn, container
     * binds endCallContainer, txt binds inComingCallTxt and timer binds chronometer. A layout id
     * and its line here must be renamed together.
     */
    public CallXIAOMI_MIUI_Activity_ViewBinding(CallXIAOMI_MIUI_Activity target, View source) {
        target.endCallBtn = Utils.findRequiredViewAsType(source, R.id.endCallButton, "field 'endCallBtn'", ImageView.class);
        target.callerImage = Utils.findRequiredViewAsType(source, R.id.callerImage, "field 'callerImage'", ImageView.class);
        target.callerName = Utils.findRequiredViewAsType(source, R.id.callerName, "field 'callerName'", TextView.class);
        target.callerNumber = Utils.findRequiredViewAsType(source, R.id.callerNumber, "field 'callerNumber'", TextView.class);
        target.callAttendBtn = Utils.findRequiredViewAsType(source, R.id.attendContainer, "field 'callAttendBtn'", RelativeLayout.class);
        target.callRejectBtn = Utils.findRequiredViewAsType(source, R.id.rejectButton, "field 'callRejectBtn'", ImageView.class);
        target.optionsContainer = Utils.findRequiredViewAsType(source, R.id.optionsContainer, "field 'optionsContainer'", ConstraintLayout.class);
        target.optionsContainer_xiaomi_10 = Utils.findRequiredViewAsType(source, R.id.optionsContainer_xiaomi_10, "field 'optionsContainer_xiaomi_10'", ConstraintLayout.class);
        target.endCallContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'endCallContainer'", ConstraintLayout.class);
        target.inComingCallTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'inComingCallTxt'", TextView.class);
        target.chronometer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'chronometer'", Chronometer.class);
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", ConstraintLayout.class);
        target.messageBtn = Utils.findRequiredViewAsType(source, R.id.messageBtn, "field 'messageBtn'", ImageView.class);
        target.keypad = Utils.findRequiredViewAsType(source, R.id.keypad, "field 'keypad'", ImageView.class);
        target.keypadBlack = Utils.findRequiredViewAsType(source, R.id.keypadBlack, "field 'keypadBlack'", ImageView.class);
        target.speaker = Utils.findRequiredViewAsType(source, R.id.speaker, "field 'speaker'", ImageView.class);
        target.speakerBlack = Utils.findRequiredViewAsType(source, R.id.speakerBlack, "field 'speakerBlack'", ImageView.class);
    }

    /**
     * Clears nothing, so the activity keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
