package app.listeners;

import permissioncallbacks.PermissionCallback;

/** Callback for permission requests that take no action on grant or denial. */
public final class NoOpPermissionCallback implements PermissionCallback {
    /**
     * Grant and denial both do nothing; only the request itself has an effect.
     */
    @Override
    public void onGranted() {
        // intentionally empty
    }

    @Override
    public void onDenied() {
        // intentionally empty
    }
}
