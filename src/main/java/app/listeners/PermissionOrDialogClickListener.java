package app.listeners;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvaza.fakecallerid.prankcall.fakecall.R;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.AudioRecorderMainActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallerInfoActivity;

import base.BaseActivity;

/**
 * Handles permission request / dialog show on button click.
 *
 * <p>mode 0: requests the activity's permission (AudioRecorderMainActivity).
 * <p>other modes: shows a "saved info" dialog (SetCallerInfoActivity).
 */
public final class PermissionOrDialogClickListener implements View.OnClickListener {

    /**
     * Mode 0 needs an AudioRecorderMainActivity target and any other value a
     * SetCallerInfoActivity. A mismatch throws ClassCastException.
     */
    public final int mode;
    public final BaseActivity target;

    /**
     * @param target the activity that owns this listener
     * @param mode   0 = request the activity's permission; otherwise show info dialog
     */
    public PermissionOrDialogClickListener(
            BaseActivity target,
            int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            AudioRecorderMainActivity act = (AudioRecorderMainActivity) target;
            // The permission result comes back with request code 40.
            act.requestPermissions(new String[]{act.permission}, 40);
            return;
        }
        SetCallerInfoActivity act = (SetCallerInfoActivity) target;
        final Dialog dialog = new Dialog(act.context);
        dialog.setContentView(R.layout.saved_info_dialog);
        // Back press and outside taps cannot close it; only OK has a handler.
        dialog.setCancelable(false);
        ConstraintLayout mainLayout = (ConstraintLayout) dialog.findViewById(R.id.main_layout);
        ((TextView) dialog.findViewById(R.id.ok)).setOnClickListener(new ShowAdClickListener(act, dialog));
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) mainLayout.getLayoutParams();
        // The width is 60% of the full screen width, e.g. 1080 px gives 648 px.
        layoutParams.width = (int) (widthPixels * 0.6f);
        layoutParams.gravity = Gravity.CENTER;
        dialog.show();
        // Setting the params again after show() makes the already changed width trigger a new
        // layout pass.
        mainLayout.setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent, so only the layout's own shape shows. getWindow() can return null.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
