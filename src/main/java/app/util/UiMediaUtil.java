/*
 * Unrelated UI and media helpers: showing icons inside popup menu titles, converting dp to pixels
 * with system density, reading an audio file's duration without decoding, and posting work to the
 * app's main handler.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.torvaza.fakecallerid.prankcall.fakecall.App;
import com.torvaza.fakecallerid.prankcall.fakecall.R;

import java.io.File;
import java.io.IOException;

public final class UiMediaUtil {

    /**
     * Icons are added only if at least one item has one; then every item gets an icon span, items
     * without one a transparent placeholder, so all titles stay aligned.
     */
    public static void addIconsToMenu(Context context, PopupMenu popupMenu) {
        Menu menu = popupMenu.getMenu();
        boolean hasIcons;

        hasIcons = false;
        final int size = menu.size();
        for (int itemCount = menu.size(), i = 0; i < itemCount; ++i) {
            if (menu.getItem(i).getIcon() != null) {
                hasIcons = true;
                break;
            }
        }
        if (hasIcons) {
            for (int index = 0; index < size; ++index) {
                MenuItem item = menu.getItem(index);
                Drawable icon = item.getIcon();
                if (icon == null) {
                    icon = new ColorDrawable(Color.TRANSPARENT);
                }
                final int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.menu_item_icon_size);
                icon.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
                final ImageSpan imageSpan = new ImageSpan(icon);
                // Six spaces are prefixed and the span replaces the second (indices 1 to 2),
                // leaving padding on each side; the item's own icon is cleared so it is not drawn
                // as well.
                final SpannableStringBuilder text = new SpannableStringBuilder("      " + item.getTitle());
                text.setSpan(imageSpan, 1, 2, 0);
                item.setTitle(text);
                item.setIcon(null);
            }
        }
    }

    /**
     * Example: 16 dp at density 2.0 gives 32 px; the result is not rounded.
     */
    public static float dpToPx(float dpVal) {
        return dpVal * Resources.getSystem().getDisplayMetrics().density;
    }

    //returns the duration in microseconds of the first track whose MIME type starts with audio, or -1
    public static long getAudioDurationUs(File file) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(file.getPath());
            int trackCount = extractor.getTrackCount();
            MediaFormat format = null;
            int i;
            for (i = 0; i < trackCount; i++) {
                format = extractor.getTrackFormat(i);
                if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    extractor.selectTrack(i);
                    break;
                }
            }
            // Reaching the end of the loop without a break means no audio track, and throwing here
            // leads to the -1 return.
            if (i == trackCount) {
                throw new IOException("No audio track found in " + file.toString());
            }
            return format != null ? format.getLong(MediaFormat.KEY_DURATION) : -1;
        } catch (IOException e) {
            return -1;
        } finally {
            // Release runs on every path, including both -1 returns.
            extractor.release();
        }
    }

    /**
     * Handler.post always queues the action, so it never runs inline even when already on the
     * handler's thread.
     */
    public static void postToMainThread(Runnable action) {
        App.mainHandler.post(action);
    }

}
