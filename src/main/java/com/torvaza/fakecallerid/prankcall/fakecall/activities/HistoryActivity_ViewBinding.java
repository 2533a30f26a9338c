/*
 * Fills HistoryActivity's four bound fields from the given root view. Each lookup throws, naming
 * its field, when the id is absent or the view has another type. The binding keeps no references
 * of its own, so unbind has nothing to release.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

public class HistoryActivity_ViewBinding implements Unbinder {

    /**
     * The lookups run in field order, and the first one that fails stops the rest, leaving later
     * fields unset.
     */
    public HistoryActivity_ViewBinding(HistoryActivity target, View view) {
        super();
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar,
                "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView,
                "field 'recyclerView'", RecyclerView.class);
        // The noDataTxt id fills the field named noDataText. Renaming either side must keep this
        // pairing.
        target.noDataText = Utils.findRequiredViewAsType(view, R.id.noDataTxt, "field 'noDataText'",
                TextView.class);
        target.deleteHistory = Utils
                .findRequiredViewAsType(view, R.id.delete, "field 'deleteHistory'",
                        ImageView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }

}
