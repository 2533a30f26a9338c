package app.listeners;

import android.content.DialogInterface;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.RecordsActivity;

/**
 * Closes the dialog whichever button was pressed.
 */
public final class DismissOnClickListener implements DialogInterface.OnClickListener {

    public final void onClick(DialogInterface dialog, int which) {
        int flag = RecordsActivity.DEFAULT_FLAG;
        dialog.dismiss();
    }
}
