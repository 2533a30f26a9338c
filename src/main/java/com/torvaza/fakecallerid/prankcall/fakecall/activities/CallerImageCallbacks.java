/*
 * Gives ImageLoader a callbacks object that does nothing when a caller image loads or fails.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.activities;

import images.ImageLoader;

/**
 * Ignores both load outcomes for images shown by loadCallerImage.
 */
public final class CallerImageCallbacks implements ImageLoader.ActionCallbacks {
    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError() {

    }
}
