/*
 * Updates the duration field's hint to name the unit whose radio button was just checked in the
 * delay dialog.
 */
package app.listeners;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.ScheduleCallActivity;

public final class TimeUnitHintListener implements RadioGroup.OnCheckedChangeListener {

    private final EditText hintField;

    public TimeUnitHintListener(EditText hintField) {
        this.hintField = hintField;
    }

    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int hint;
        // This switch has only a default branch, so the value of NO_DELAY never matters and the
        // if-chain on checkedId decides. Any id other than the three unit buttons returns without
        // touching the hint.
        switch (ScheduleCallActivity.NO_DELAY) {
            default:
                if (checkedId == R.id.hoursBtn) {
                    hint = R.string.input_time_in_hours;
                    break;
                } else if (checkedId == R.id.minutesBtn) {
                    hint = R.string.input_time_in_minutes;
                    break;
                } else if (checkedId == R.id.secondsBtn) {
                    hint = R.string.input_time_in_seconds;
                    break;
                } else {
                    return;
                }
        }
        // The hint is set from a string resource id, replacing the previous unit text.
        hintField.setHint(hint);
    }
}
