/*
 * Serves as the success callback of a records update. It reloads the list through the presenter
 * and, when the adapter exists, moves its highlighted row. Errors are ignored.
 */
package app.listeners;

import app.adapters.RecordsAdapter;
import app.contracts.RecordsUpdateListener;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.RecordsActivity;

/**
 * Refreshes the records and moves the active item to newActivePosition.
 */
public final class RecordsAdapterRefresher implements RecordsUpdateListener {

    private final RecordsActivity activity;
    private final int newActivePosition;

    public RecordsAdapterRefresher(RecordsActivity activity, int newActivePosition) {
        this.activity = activity;
        this.newActivePosition = newActivePosition;
    }

    @Override
    public final void onSuccess() {
        activity.presenter.refreshRecords();
        // If the adapter is not ready, only the refresh happens and activeItem stays as it was.
        if (activity.isAdapterReady()) {
            RecordsAdapter adapter = activity.adapter;
            int oldPos = adapter.activeItem;
            adapter.activeItem = newActivePosition;
            // Both rows are redrawn so the old one loses its highlight. Moving from 2 to 5 rebinds
            // rows 2 and 5, and equal positions notify the same row twice.
            adapter.notifyItemChanged(oldPos);
            adapter.notifyItemChanged(newActivePosition);
        }
    }

    @Override
    public final void onError() {}
}
