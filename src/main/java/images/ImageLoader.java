package images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a caller image (a content:// or file:// URI string) into an ImageView and reports the
 * outcome to the given callbacks.
 */
public final class ImageLoader {

    /** Largest edge, in pixels, a loaded image is scaled down to. */
    private static final int MAX_SIZE = 1024;

    public interface ActionCallbacks {
        void onSuccess();

        void onError();
    }

    public static void loadImage(Context context, String uri, ImageView imageView, ActionCallbacks callbacks) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(context, uri, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = decode(context, uri, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            imageView.setImageBitmap(bitmap);
            callbacks.onSuccess();
        } catch (IOException | RuntimeException e) {
            callbacks.onError();
        }
    }

    private static Bitmap decode(Context context, String uri, BitmapFactory.Options options) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri))) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
