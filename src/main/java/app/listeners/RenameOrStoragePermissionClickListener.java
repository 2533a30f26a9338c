package app.listeners;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.AudioRecorderMainActivity;
import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallerInfoActivity;

import base.BaseActivity;
import app.util.StoragePermissions;
import permission.PermissionRequest;
import presenters.MainPresenter;

/**
 * Handles rename/storage permission actions for two different
 * screens, distinguished by a mode parameter.
 *
 * <p>mode 0: (AudioRecorderMainActivity) disables the
 *            "is_ask_rename_after_stop_recording" preference.
 * <p>other modes: (SetCallerInfoActivity) opens the image picker if
 *            the storage permission is granted, otherwise requests it.
 */
public final class RenameOrStoragePermissionClickListener implements View.OnClickListener {

    /**
     * Mode 0 needs an AudioRecorderMainActivity target and any other value a
     * SetCallerInfoActivity. A mismatch throws ClassCastException in onClick.
     */
    public final int mode;
    public final BaseActivity target;

    /**
     * @param target the activity that owns this listener
     * @param mode   0 = disable rename-after-stop; otherwise handle storage permission
     */
    public RenameOrStoragePermissionClickListener(
            BaseActivity target,
            int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            AudioRecorderMainActivity act = (AudioRecorderMainActivity) target;
            MainPresenter presenter = act.presenter;
            SharedPreferences.Editor editor = presenter.prefs.preferences.edit();
            // AskRenameAfterStopCheckListener writes the same key. This branch can only turn it
            // off, and apply() writes to disk asynchronously.
            editor.putBoolean("is_ask_rename_after_stop_recording", false);
            editor.apply();
            return;
        }
        SetCallerInfoActivity act = (SetCallerInfoActivity) target;
        if (ContextCompat.checkSelfPermission(act, StoragePermissions.STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            act.openImagePicker();
        } else {
            PermissionRequest req = new PermissionRequest();
            // The callback and permissions are set before request(). On grant the callback opens
            // the image picker; on denial nothing happens.
            req.callback = new CallerInfoPermissionCallback(act);
            req.permissions = new String[]{StoragePermissions.STORAGE_PERMISSION};
            req.request();
        }
    }
}
