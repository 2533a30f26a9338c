package adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import java.util.List;

import app.calls.CallEventData;
import app.listeners.NoOpCallbacksB;
import app.util2.StoragePermissions;
import images.ImageLoader;

/**
 * History list: one row per saved call (image, name, number, date, duration).
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.CallHolder> {
    private final Context context;
    private final List<CallEventData> calls;

    public HistoryAdapter(Context context, List<CallEventData> calls) {
        this.context = context;
        this.calls = calls;
    }

    @NonNull
    @Override
    public CallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CallHolder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CallHolder holder, int position) {
        CallEventData call = calls.get(position);
        showImage(holder.image, call.imagePath);
        holder.name.setText(call.callerName);
        holder.number.setText(call.callerNumber);
        holder.date.setText(call.date);
        holder.duration.setText(call.callTime);
    }

    @Override
    public int getItemCount() {
        return calls.size();
    }

    /**
     * The call screens' rule: "no_image" is the default picture, a character's name its picture,
     * anything else a picture URI (read with the storage permission).
     */
    private void showImage(ImageView image, String imagePath) {
        if (imagePath.equals("no_image")) {
            image.setImageResource(R.drawable.caller_info_blue);
        } else if (imagePath.equals(context.getString(R.string.girl_friend))) {
            image.setImageResource(R.drawable.gf);
        } else if (imagePath.equals(context.getString(R.string.boy_friend))) {
            image.setImageResource(R.drawable.boyfriend);
        } else if (imagePath.equals(context.getString(R.string.police))) {
            image.setImageResource(R.drawable.police);
        } else if (imagePath.equals(context.getString(R.string.pizza))) {
            image.setImageResource(R.drawable.pizza);
        } else if (imagePath.equals(context.getString(R.string.mom))) {
            image.setImageResource(R.drawable.mom);
        } else if (imagePath.equals(context.getString(R.string.dad))) {
            image.setImageResource(R.drawable.dad);
        } else if (imagePath.equals(context.getString(R.string.shahid_afridi))) {
            image.setImageResource(R.drawable.shahid_afridi);
        } else {
            image.setImageResource(R.drawable.caller_info_blue);
            if (ContextCompat.checkSelfPermission(context, StoragePermissions.STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                ImageLoader.loadImage(context, imagePath, image, new NoOpCallbacksB());
            }
        }
    }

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
