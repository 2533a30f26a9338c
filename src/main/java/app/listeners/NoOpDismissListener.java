package app.listeners;

import android.content.DialogInterface;

/** Simple listener that dismisses the current dialog. Used as a no-op handler for dialog buttons. */
public final class NoOpDismissListener implements DialogInterface.OnClickListener {
    /**
     * Ignores which button was pressed; every button just closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
