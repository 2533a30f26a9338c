package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.MiuiCallTask;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.RecordsActivity;

import presenters.RecordsPresenter;
import presenters.RenameRecordTask;
import app.util.UiMediaUtil;

/**
 * Handles the confirm button click in the rename record dialog.
 * Reads the new name from the EditText, compares with the original,
 * and queues the rename on the RecordsPresenter if changed.
 */
public final class RenameRecordConfirmListener implements DialogInterface.OnClickListener {

    public final RecordsActivity activity;
    public final EditText input;
    public final String originalName;
    public final long recordId;

    /**
     * @param activity     the owning RecordsActivity
     * @param input        the EditText containing the new name
     * @param originalName the current name (to detect if changed)
     * @param recordId     the database ID of the record to rename
     */
    public RenameRecordConfirmListener(
            RecordsActivity activity,
            EditText input,
            String originalName,
            long recordId) {
        this.activity = activity;
        this.input = input;
        this.originalName = originalName;
        this.recordId = recordId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String newName = input.getText().toString();
        // The comparison ignores case and runs before trimming. So "Memo" to "memo" renames
        // nothing, while " Memo" passes and is saved as "Memo".
        if (!this.originalName.equalsIgnoreCase(newName)) {
            RecordsPresenter presenter = activity.presenter;
            presenter.getClass();
            long id = this.recordId;
            // A negative id or empty text skips the rename and posts MiuiCallTask to the main
            // thread instead.
            if (id >= 0 && newName != null && !newName.trim().isEmpty()) {
                presenter.view.showProgress();
                String trimmedName = newName.trim();
                RenameRecordTask task = new RenameRecordTask(presenter, id, trimmedName);
                presenter.executor.post(task);
            } else {
                UiMediaUtil.postToMainThread(new MiuiCallTask(1, presenter));
            }
            activity.presenter.loadRecords();
        }
        // The dialog closes whether or not the name changed.
        dialog.dismiss();
    }
}
