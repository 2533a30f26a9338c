/*
 * Gives ImageLoader a callbacks object that does nothing when a picked image loads or fails.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import images.ImageLoader;

/**
 * Ignores both load outcomes for an image picked from the gallery.
 */
public final class PickedImageCallbacks implements ImageLoader.ActionCallbacks {
    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError() {

    }
}
