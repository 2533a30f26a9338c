/*
 * Acts as the confirm button of a delete dialog. It passes the id of the record captured at
 * construction to the records presenter for deletion, then dismisses the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import app.data.Record;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.RecordsActivity;

public final class RecordDeleteConfirmListener implements DialogInterface.OnClickListener {

    private final RecordsActivity activity;
    private final Record record;

    public RecordDeleteConfirmListener(RecordsActivity activity, Record record) {
        this.activity = activity;
        this.record = record;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.presenter.deleteRecord(record.id);
        // Dismiss comes after the delete request, so if deleteRecord throws, the dialog stays
        // open.
        dialog.dismiss();
    }
}
