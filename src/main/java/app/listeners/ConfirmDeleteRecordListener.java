/*
 * Deletes the record that the records presenter has selected once the user confirms a dialog, then
 * closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.RecordsActivity;

import app.data.Record;
import presenters.RecordsPresenter;

/**
 * Deletes the single selected record after user confirmation.
 */
public final class ConfirmDeleteRecordListener implements DialogInterface.OnClickListener {

    public final RecordsActivity activity;

    /**
     * @param activity the owning RecordsActivity
     */
    public ConfirmDeleteRecordListener(RecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RecordsPresenter presenter = activity.presenter;
        Record record = presenter.selectedRecord;
        // With no selection the delete is skipped, but the dialog is still dismissed below, so the
        // button never leaves it open.
        if (record != null) {
            presenter.deleteRecord(record.id);
        }
        dialog.dismiss();
    }
}
