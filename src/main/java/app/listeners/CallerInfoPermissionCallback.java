package app.listeners;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallerInfoActivity;

import permissioncallbacks.PermissionCallback;

/**
 * Callback for caller-info image selection permission.
 * On grant, opens the image picker for the caller's profile photo.
 */
public final class CallerInfoPermissionCallback implements PermissionCallback {

    public final SetCallerInfoActivity activity;

    /**
     * @param activity the owning SetCallerInfoActivity
     */
    public CallerInfoPermissionCallback(SetCallerInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs only after the grant, so the picker opens with storage access in place.
     */
    @Override
    public void onGranted() {
        activity.openImagePicker();
    }

    /**
     * On denial the picker is not opened and nothing else changes.
     */
    @Override
    public void onDenied() {
        // no-op: permission denied
    }
}
