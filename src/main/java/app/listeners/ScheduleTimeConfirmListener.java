/*
 * Handles the OK button of the delay dialog. It reads a number from the input and converts it to
 * seconds according to the checked unit. It stores the result on the schedule activity as
 * timeDelay and calls applyTimeDelay, then cancels the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.ScheduleCallActivity;

public final class ScheduleTimeConfirmListener implements View.OnClickListener {

    private final ScheduleCallActivity activity;
    private final EditText durationInput;
    private final RadioButton secondsButton;
    private final Dialog dialog;
    private final RadioButton minutesButton;

    public ScheduleTimeConfirmListener(ScheduleCallActivity activity, EditText durationInput, RadioButton secondsButton, Dialog dialog, RadioButton minutesButton) {
        this.activity = activity;
        this.durationInput = durationInput;
        this.secondsButton = secondsButton;
        this.dialog = dialog;
        this.minutesButton = minutesButton;
    }

    public final void onClick(View view) {
        ScheduleCallActivity callactivity = activity;
        callactivity.getClass();
        EditText editText = durationInput;
        // Empty input skips the update, but the dialog is still cancelled below. Non-numeric text
        // or a value outside int range makes parseInt throw NumberFormatException before the
        // dialog closes.
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            // This starting value is overwritten on every branch.
            int delaySeconds = 1;
            if (secondsButton.isChecked()) {
                delaySeconds = Integer.parseInt(editText.getText().toString());
            } else if (minutesButton.isChecked()) {
                delaySeconds = Integer.parseInt(editText.getText().toString()) * 60;

            } else {
                // When neither seconds nor minutes is checked, the hours branch applies, so "2"
                // becomes 7200. Hour values above 596523 overflow int and wrap to negative.
                delaySeconds = Integer.parseInt(editText.getText().toString()) * 3600;
            }
            callactivity.timeDelay = delaySeconds;
            callactivity.applyTimeDelay();
        }
        dialog.cancel();
    }
}
