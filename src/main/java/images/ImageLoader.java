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

    public interface ActionCallbacks {
        void onSuccess();

        void onError();
    }

    public static void loadImage(Context context, String uri, ImageView imageView, ActionCallbacks callbacks) {
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            imageView.setImageBitmap(bitmap);
            callbacks.onSuccess();
        } catch (IOException | RuntimeException e) {
            callbacks.onError();
        }
    }
}
