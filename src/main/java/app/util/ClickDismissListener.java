/*
 * Wraps a click listener so each click first runs the wrapped handler and then dismisses the
 * dialog; if the handler throws, the dismiss is skipped.
 */
package app.util;

import android.app.Dialog;
import android.view.View;

import app.listeners.PermissionOrDialogClickListener;

public final class ClickDismissListener implements View.OnClickListener {
    public final View.OnClickListener delegate;
    public final Dialog dialog;

    public ClickDismissListener(PermissionOrDialogClickListener onClickListener, Dialog dialog) {
        this.delegate = onClickListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        delegate.onClick(v);
        dialog.dismiss();
    }
}
