/*
 * Lists records for RecordsActivity and hands clicks back to it. setData replaces the whole list
 * and finds the active record's position; onBindViewHolder marks that row and wires its clicks. A
 * row click reports its position to onRecordClick, and the more button passes the bound Record to
 * showRecordMenu.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.Record;
import app.util.DateFormats;

import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.RecordsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The records list. activeItem is the position of the active record (the caller's voice), marked
 * in its row; -1 when it is not in the list.
 */
public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.ItemHolder> {
    public int activeItem = -1;
    private final RecordsActivity activity;
    /**
     * The adapter's own copy; setData clears and refills it, so later changes to the caller's list
     * do not reach it.
     */
    private final List<Record> records = new ArrayList<>();

    public RecordsAdapter(RecordsActivity activity) {
        this.activity = activity;
    }

    public void setData(List<Record> data, long activeId) {
        records.clear();
        records.addAll(data);
        // Reset first so an id missing from the new data leaves no row marked; if several rows
        // share the id, the last one wins.
        activeItem = -1;
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id == activeId) {
                activeItem = i;
            }
        }
        // Redraws every row, since both the items and the marked position may have changed.
        notifyDataSetChanged();
    }

    public Record getItem(int position) {
        return records.get(position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        final Record record = records.get(position);
        boolean active = position == activeItem;
        holder.name.setText(record.name);
        // duration is in microseconds and is divided by 1000 for formatMillis: 5,000,000 becomes
        // 5000.
        holder.info.setText(DateFormats.formatMillis(record.duration / 1000) + "  " + DateFormats.formatDate(record.added));
        holder.activeMark.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
        // GONE rather than INVISIBLE so an unbookmarked row leaves no space for the icon, while
        // the active mark always keeps its place.
        holder.bookmark.setVisibility(record.bookmark ? View.VISIBLE : View.GONE);
        // Both branches are set because rows are recycled; 0 clears a tint left from a row that
        // was active before.
        holder.itemView.setBackgroundColor(active ? 0x3300BCD4 : 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at click time, so it stays right if rows move after
                // this bind.
                activity.onRecordClick(holder.getAdapterPosition());
            }
        });
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the record captured at bind time rather than a position.
                activity.showRecordMenu(v, record);
            }
        });
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView info;
        final View activeMark;
        final View bookmark;
        final ImageButton more;

        ItemHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_name);
            info = itemView.findViewById(R.id.item_info);
            activeMark = itemView.findViewById(R.id.item_active);
            bookmark = itemView.findViewById(R.id.item_bookmark);
            more = itemView.findViewById(R.id.item_more);
        }
    }
}
