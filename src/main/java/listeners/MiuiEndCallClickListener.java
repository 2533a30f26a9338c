/*
 * On any click, passes the activity it holds to the activity class's static endCallFlow.
 */
package listeners;

import android.view.View;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallXIAOMI_MIUI_Activity;

/**
 * The MIUI screen's end-call button: runs the end-call flow of an answered call.
 */
public final class MiuiEndCallClickListener implements View.OnClickListener {
    /**
     * One listener is bound to one MIUI call activity, and that activity's own state drives what
     * endCallFlow does.
     */
    public final CallXIAOMI_MIUI_Activity activity;

    public MiuiEndCallClickListener(CallXIAOMI_MIUI_Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CallXIAOMI_MIUI_Activity.endCallFlow(activity);
    }
}
