/*
 * Flips the soft keyboard's visibility whenever a dialog on the recorder screen is dismissed,
 * using the application context to reach the input method service.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.AudioRecorderMainActivity;

/**
 * Toggles the soft keyboard when a dialog is dismissed.
 * Used by {@link AudioRecorderMainActivity}.
 */
public final class AudioRecorderDismissListener implements DialogInterface.OnDismissListener {

    public final AudioRecorderMainActivity activity;

    /**
     * @param activity the owning AudioRecorderMainActivity
     */
    public AudioRecorderDismissListener(AudioRecorderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Context context = activity.getApplicationContext();
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then the dismissal does nothing; toggleSoftInput
        // shows the keyboard if it is hidden and hides it if it is shown.
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }
}
