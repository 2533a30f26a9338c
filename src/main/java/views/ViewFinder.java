package views;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The lookups the hand-kept _ViewBinding classes call: ButterKnife's required-view lookup (throws
 * if the layout lacks the id or the view has another class).
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T> T findRequiredView(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
