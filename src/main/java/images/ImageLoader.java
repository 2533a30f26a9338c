/*
 * Has two entry points. loadImage opens any URI through the content resolver, decodes it, sets the
 * bitmap and reports success or error exactly once. showCallerImage first sets the default
 * picture. It swaps in a bundled drawable when the stored value matches a character name;
 * otherwise it passes the value to loadImage as a URI. The callbacks run only on the loadImage
 * path.
 */
package images;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

import app.util.StoragePermissions;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a caller image (a content:// or file:// URI string) into an ImageView and reports the
 * outcome to the given callbacks.
 */
public final class ImageLoader {

    public interface ActionCallbacks {
        void onSuccess();

        void onError();
    }

    public static void loadImage(Context context, String uri, ImageView imageView, ActionCallbacks callbacks) {
        // try-with-resources closes the stream on every path; decoding runs on the calling thread.
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it cannot decode, and that case is turned into an
            // IOException so it reaches onError.
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            imageView.setImageBitmap(bitmap);
            callbacks.onSuccess();
        } catch (IOException | RuntimeException e) {
            callbacks.onError();
        }
    }

    /**
     * The call screens' rule for the caller's picture: "no_image" keeps the default picture, a
     * character's name shows its picture, anything else is a picture URI, loaded when the storage
     * permission is granted.
     */
    public static void showCallerImage(Context context, String image, ImageView imageView, ActionCallbacks callbacks) {
        // The two arrays are parallel: names[i] selects pictures[i], so they must keep the same
        // order and length.
        int[] names = {R.string.girl_friend, R.string.boy_friend, R.string.police, R.string.pizza, R.string.mom, R.string.dad, R.string.shahid_afridi};
        int[] pictures = {R.drawable.gf, R.drawable.boyfriend, R.drawable.police, R.drawable.pizza, R.drawable.mom, R.drawable.dad, R.drawable.shahid_afridi};
        // The default is set first, so a value that matches nothing or fails to load still leaves
        // a picture in place.
        imageView.setImageResource(R.drawable.caller_info_blue);
        for (int i = 0; i < names.length; i++) {
            // Compares against localized string resources, so a name stored under another locale
            // does not match and falls through to the URI branch.
            if (image.equals(context.getString(names[i]))) {
                imageView.setImageResource(pictures[i]);
                return;
            }
        }
        // When the value is "no_image" or the permission is missing, the default picture stays and
        // neither callback is called.
        if (!image.equals("no_image")
                && ContextCompat.checkSelfPermission(context, StoragePermissions.STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            loadImage(context, image, imageView, callbacks);
        }
    }
}
