/*
 * Handles a dialog button by dismissing the dialog, whichever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
