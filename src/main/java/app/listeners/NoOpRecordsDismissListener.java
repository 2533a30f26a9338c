package app.listeners;

import android.content.DialogInterface;

/** No-op handler for dialog buttons in the records screen. */
public final class NoOpRecordsDismissListener implements DialogInterface.OnClickListener {
    /**
     * Ignores which button was pressed; every button just closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
