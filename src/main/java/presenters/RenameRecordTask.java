/*
 * Renames a record on the records presenter's executor through the static rename, which is public
 * and can also be called on its own. The result is then reported on the main thread: progress is
 * hidden either way, and the selected record is reloaded only on success.
 */
package presenters;

import app.calls.PreferencesHolder;
import app.data.RecordRepository;
import app.util.UiMediaUtil;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.MiuiCallTask;

/**
 * Runs on the records presenter's thread: renames the record's file and row. A renamed active
 * record stays the caller's voice under its new path; a failure shows error_failed_to_rename.
 */
public final class RenameRecordTask implements Runnable {
    public final RecordsPresenter presenter;
    public final long id;
    public final String name;

    public RenameRecordTask(RecordsPresenter presenter, long id, String name) {
        this.presenter = presenter;
        this.id = id;
        this.name = name;
    }

    /**
     * Renames the record's file and row; an active record stays the caller's voice under its new
     * path.
     */
    public static boolean rename(RecordRepository repository, PreferencesHolder prefs, long id, String name) {
        boolean renamed = repository.renameRecord(id, name);
        // Only a successful rename of the active record touches prefs; the row is read again to
        // get the path the repository gave the renamed file.
        if (renamed && prefs.getActiveRecord() == id) {
            prefs.setActiveRecord(id, repository.getRecord(id).path);
        }
        return renamed;
    }

    @Override
    public void run() {
        final boolean renamed = rename(presenter.repository, presenter.prefs, id, name);
        UiMediaUtil.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (presenter.view != null) {
                    presenter.view.hideProgress();
                }
                if (renamed) {
                    presenter.refreshRecords();
                }
            }
        });
        if (!renamed) {
            // Posted after the runnable above, with the presenter, and only when the rename
            // failed.
            UiMediaUtil.postToMainThread(new MiuiCallTask(1, presenter));
        }
    }
}
