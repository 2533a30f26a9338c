/*
 * Picks the storage permission for the running SDK: READ_MEDIA_IMAGES from Android 13,
 * READ_EXTERNAL_STORAGE from 10, otherwise WRITE_EXTERNAL_STORAGE.
 */
package app.util;

import android.Manifest;
import android.os.Build;

public final class StoragePermissions {
    public static final String STORAGE_PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE;
}
