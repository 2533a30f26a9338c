package app.listeners;

import android.view.View;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallerInfoSaveListener;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallerInfoActivity;

import com.lw.internalmarkiting.ads.e_2;

/**
 * Handles the OK button in the caller-info saved dialog by passing the
 * host activity and a {@link CallerInfoSaveListener} to the ads helper.
 */
public final class ShowAdClickListener implements View.OnClickListener {

    public final SetCallerInfoActivity activity;

    /**
     * @param activity the owning SetCallerInfoActivity
     */
    public ShowAdClickListener(SetCallerInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes hostActivity rather than the listener's activity. This listener does not dismiss the
     * saved-info dialog itself.
     */
    @Override
    public void onClick(View v) {
        e_2.e(activity.hostActivity, new CallerInfoSaveListener(activity));
    }
}
