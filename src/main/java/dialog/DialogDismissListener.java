/*
 * Holds one Dialog and dismisses it on any click of the view it is attached to.
 */
package dialog;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog button that closes its dialog (kind 1: the privacy-policy dialog's "got it").
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
