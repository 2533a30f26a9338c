/*
 * Shows OptionItem texts in a spinner, with one icon shared by every row. getView (the closed
 * spinner) and getDropDownView (the open list) both go through bindRow, so both use the
 * item_option layout.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import java.util.ArrayList;

/**
 * Spinner adapter of the audio settings: each row shows the adapter's icon and the option's text.
 */
public class OptionsAdapter extends ArrayAdapter<OptionsAdapter.OptionItem> {
    /**
     * Drawable resource id put on every row; it does not vary per item.
     */
    private final int iconRes;

    public OptionsAdapter(Context context, ArrayList<OptionItem> items, int iconRes) {
        super(context, R.layout.item_option, items);
        this.iconRes = iconRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    private View bindRow(int position, View row, ViewGroup parent) {
        // A row is inflated only when the spinner has none to recycle; icon and text are set each
        // time, so no old text stays.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.item_option, parent, false);
        }
        ((ImageView) row.findViewById(R.id.option_icon)).setImageResource(iconRes);
        ((TextView) row.findViewById(R.id.option_text)).setText(getItem(position).text);
        return row;
    }

    /**
     * Holds only the text a row shows.
     */
    public static class OptionItem {
        public final String text;

        public OptionItem(String text) {
            this.text = text;
        }
    }
}
