/*
 * On click, deletes every saved call on an RxJava io thread, then calls
 * HistoryActivity.loadHistory on the main thread to redraw the emptied list.
 */
package app.listeners;

import android.view.View;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.HistoryActivity;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * History's delete icon: empties the Calls table, then shows the list again (now empty).
 */
public final class HistoryDeleteListener implements View.OnClickListener {

    /**
     * Supplies both the database and the loadHistory callback.
     */
    public final HistoryActivity activity;

    /**
     * @param activity the owning HistoryActivity
     * @param kind     0, the only use
     */
    public HistoryDeleteListener(HistoryActivity activity, int kind) {
        this.activity = activity;
    }

    /**
     * The delete runs off the main thread (Room refuses the main thread); the list is read again
     * once it is done.
     */
    @Override
    public void onClick(View view) {
        // observeOn moves back to the main thread so loadHistory can touch views; only completion
        // is subscribed, so a failed delete does not reload the list.
        Completable.fromAction(() -> activity.database.getCallDao().deleteAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activity::loadHistory);
    }
}
