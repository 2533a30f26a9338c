/*
 * Only one request is pending at a time, held in the static pending field between request and
 * onResult. request filters out permissions already granted and answers at once if none remain.
 * Otherwise it asks the system using REQUEST_CODE. onResult ignores other request codes and clears
 * pending before calling back. It treats any denial, or an empty result, as denied.
 */
package permission;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import permissioncallbacks.PermissionCallback;

/**
 * Asks the screen in front (BaseActivity.current) for the permissions that are not granted yet
 * and tells the callback whether all of them are granted.
 */
public final class PermissionRequest {
    public static final int REQUEST_CODE = 7001;
    static PermissionRequest pending;

    public PermissionCallback callback;
    public String[] permissions;

    public void request() {
        // Callers must set callback and permissions before calling this; it uses whichever
        // activity is current at that moment.
        BaseActivity<?> activity = BaseActivity.current;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        // A second request made before the first is answered replaces pending, so only the latest
        // callback hears the result.
        pending = this;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Called by BaseActivity with every permission result; answers the pending request.
     */
    public static void onResult(int requestCode, int[] grantResults) {
        PermissionRequest request = pending;
        if (requestCode != REQUEST_CODE || request == null) {
            return;
        }
        // Cleared before the callback runs, so a callback that starts a new request does not have
        // it wiped out.
        pending = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                request.callback.onDenied();
                return;
            }
        }
        // An empty result array means the request was interrupted, so it counts as denied.
        if (grantResults.length > 0) {
            request.callback.onGranted();
        } else {
            request.callback.onDenied();
        }
    }
}
