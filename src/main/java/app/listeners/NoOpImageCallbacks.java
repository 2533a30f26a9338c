/*
 * Handed to ImageLoader.showCallerImage by call screens that need no reaction to the load.
 */
package app.listeners;

import images.ImageLoader;

/**
 * Ignores both outcomes of an image load.
 */
public final class NoOpImageCallbacks implements ImageLoader.ActionCallbacks {

    @Override
    public final void onSuccess() {}

    @Override
    public final void onError() {}
}
