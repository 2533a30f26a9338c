package listeners;

import android.view.View;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallXIAOMI_MIUI_Activity;

/**
 * The MIUI screen's end-call button; kind 2 runs the end-call flow of an answered call.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final CallXIAOMI_MIUI_Activity activity;

    public DialogDismissListener(CallXIAOMI_MIUI_Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CallXIAOMI_MIUI_Activity.endCallFlow(activity);
    }
}
