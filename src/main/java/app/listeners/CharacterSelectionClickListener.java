/*
 * Starts the character selection screen when the bound view is clicked.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.CharacterSelectionActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallerInfoActivity;

/**
 * Launches the character selection activity on click.
 */
public final class CharacterSelectionClickListener implements View.OnClickListener {

    public final SetCallerInfoActivity activity;

    /**
     * @param activity the owning SetCallerInfoActivity
     */
    public CharacterSelectionClickListener(SetCallerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent is started from the activity's context field, not from the activity itself.
        // It carries no extras, so the character screen gets no data from this one.
        Context context = activity.context;
        context.startActivity(new Intent(context, CharacterSelectionActivity.class));
    }
}
