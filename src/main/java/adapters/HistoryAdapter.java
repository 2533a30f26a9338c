/*
 * Feeds a RecyclerView from a list of CallEventData rows. onCreateViewHolder inflates item_history
 * and caches its five views in a CallHolder, and onBindViewHolder fills them from the call at that
 * position. The list is kept by reference, so the owner's changes show only after it notifies the
 * adapter.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import java.util.List;

import app.calls.CallEventData;
import app.listeners.NoOpImageCallbacks;
import images.ImageLoader;

/**
 * History list: one row per saved call (image, name, number, date, duration).
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.CallHolder> {
    private final Context context;
    /**
     * Shared with the caller, not copied; its size is the row count.
     */
    private final List<CallEventData> calls;

    public HistoryAdapter(Context context, List<CallEventData> calls) {
        this.context = context;
        this.calls = calls;
    }

    @NonNull
    @Override
    public CallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        return new CallHolder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CallHolder holder, int position) {
        CallEventData call = calls.get(position);
        // Every view is set on each bind, so a recycled row never keeps the previous call's
        // values.
        ImageLoader.showCallerImage(context, call.imagePath, holder.image, new NoOpImageCallbacks());
        holder.name.setText(call.callerName);
        holder.number.setText(call.callerNumber);
        holder.date.setText(call.date);
        // callTime holds the call's duration text, so it goes into the duration view.
        holder.duration.setText(call.callTime);
    }

    @Override
    public int getItemCount() {
        return calls.size();
    }

    /**
     * Looks the views up once per row, so binding does no findViewById.
     */
    static class CallHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView number;
        final TextView date;
        final TextView duration;

        CallHolder(View row) {
            super(row);
            image = row.findViewById(R.id.historyImage);
            name = row.findViewById(R.id.historyName);
            number = row.findViewById(R.id.historyNumber);
            date = row.findViewById(R.id.historyDate);
            duration = row.findViewById(R.id.historyDuration);
        }
    }
}
