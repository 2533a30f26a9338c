/*
 * For each request that reaches it, exactly one of the two methods is called.
 */
package permissioncallbacks;

/**
 * Told whether every permission of a PermissionRequest was granted.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
