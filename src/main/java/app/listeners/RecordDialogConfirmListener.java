package app.listeners;

import android.content.DialogInterface;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.AudioRecorderMainActivity;

import presenters.DeleteActiveRecordTask;
import presenters.MainPresenter;

/**
 * Handles the confirm button of a dialog in AudioRecorderMainActivity:
 * notifies the view when a recording is present, queues a presenter task
 * and dismisses the dialog.
 */
public final class RecordDialogConfirmListener implements DialogInterface.OnClickListener {

    public final AudioRecorderMainActivity activity;

    /**
     * @param activity the owning AudioRecorderMainActivity
     */
    public RecordDialogConfirmListener(AudioRecorderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainPresenter presenter = activity.presenter;
        // The view is told synchronously only when a record exists. The presenter task is posted
        // in every case, and the dialog closes right after posting.
        if (presenter.record != null) {
            presenter.view.onRecordingFinished();
        }
        DeleteActiveRecordTask task = new DeleteActiveRecordTask(1, presenter);
        presenter.loadingThread.post(task);
        dialog.dismiss();
    }
}
