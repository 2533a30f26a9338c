package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.CallerInfoSaveListener;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallerInfoActivity;

import com.lw.internalmarkiting.ads.AdManager;

/**
 * Handles the OK button in the caller-info saved dialog by passing the
 * host activity and a {@link CallerInfoSaveListener} to the ads helper.
 */
public final class ShowAdClickListener implements View.OnClickListener {

    public final SetCallerInfoActivity activity;
    public final Dialog dialog;

    /**
     * @param activity the owning SetCallerInfoActivity
     * @param dialog   the saved-info dialog whose OK this is
     */
    public ShowAdClickListener(SetCallerInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Passes hostActivity rather than the listener's activity. The saved-info dialog is dismissed
     * first, so an error on the name field is not hidden behind it.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AdManager.showAd(activity.hostActivity, new CallerInfoSaveListener(activity));
    }
}
