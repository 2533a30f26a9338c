package app.listeners;

import com.torvaza.fakecallerid.prankcall.fakecall.activities.SetCallerInfoActivity;

import permissioncallbacks.PermissionCallback;

/**
 * Callback for caller-info image selection permission (variant 2).
 * On grant, opens the image picker.
 */
public final class CallerInfoPermissionCallback2 implements PermissionCallback {

    public final SetCallerInfoActivity activity;

    /**
     * @param activity the owning SetCallerInfoActivity
     */
    public CallerInfoPermissionCallback2(SetCallerInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Called only once the permission is granted, so the picker opens with access in place.
     */
    @Override
    public void onGranted() {
        activity.openImagePicker();
    }

    /**
     * Denial leaves the screen unchanged and the picker closed.
     */
    @Override
    public void onDenied() {
        // no-op: permission denied
    }
}
