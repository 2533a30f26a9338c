package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.RecordsAdapter;
import app.contracts.RecordsUpdateListener;
import presenters.RecordsPresenter;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.RecordsActivity;

/**
 * Refreshes the records and moves the active item to newValue.
 */
public final class RecordsAdapterRefresher implements RecordsUpdateListener {

    private final RecordsActivity activity;
    private final int newValue;

    public RecordsAdapterRefresher(RecordsActivity activity, int newValue) {
        this.activity = activity;
        this.newValue = newValue;
    }

    @Override
    public final void onSuccess() {
        RecordsActivity a = activity;
        ((RecordsPresenter) a.presenter).refreshRecords();
        // The active-item update is skipped until the adapter is ready, but refreshRecords() still
        // runs.
        if (a.isAdapterReady()) {
            RecordsAdapter state = a.adapter;
            // The old position must be read before activeItem is overwritten, or it could not be
            // passed on below.
            int oldPos = state.activeItem;
            int newVal = newValue;
            state.activeItem = newVal;
            RecyclerView.Adapter adapter = state;
            adapter.notifyItemChanged(oldPos);
            adapter.notifyItemChanged(newVal);
        }
    }

    @Override
    public final void onError() {}
}
