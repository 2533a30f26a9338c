/*
 * When a dialog on the records screen is dismissed, it fetches the input method service through
 * the application context and asks it to toggle the soft keyboard.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.RecordsActivity;

public final class RecordsDismissListener implements DialogInterface.OnDismissListener {

    private final RecordsActivity activity;

    public RecordsDismissListener(RecordsActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialog) {
        InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(
            Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and in that case the keyboard is left alone.
        if (imm != null) {
            // This toggles rather than forces display, so a keyboard that is already showing gets
            // hidden.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }
}
