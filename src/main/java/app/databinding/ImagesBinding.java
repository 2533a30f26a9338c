/*
 * Binds a layout whose root is a ConstraintLayout with two ImageViews and no data variables. The
 * constructor maps the views into slots, registers itself on the root, marks itself dirty and
 * requests a rebind. executeBindings only clears the dirty flag, so hasPendingBindings reports
 * true from construction until the first binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

public final class ImagesBinding extends BaseBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Slots 1 and 2 follow slot 0, which the constructor reads as the root, so mapBindings
        // needs an array of three.
        sparseIntArray.put(R.id.imageView6, 1);
        sparseIntArray.put(R.id.imageView5, 2);
    }

    public ImagesBinding(View view) {
        this(view, mapBindings(view));
    }

    private ImagesBinding(View view, Object[] objArr) {
        super(view);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets it be found again from the root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Collects the layout's views into their slots and checks the types of the views that are not kept.
    private static Object[] mapBindings(View view) {
        Object[] objArr = new Object[3];
        ViewDataBinding.mapBindings(view, objArr, VIEWS_WITH_IDS, true);
        // These casts throw ClassCastException during construction if either view is not an
        // ImageView.
        ImageView imageView5 = (ImageView) objArr[2];
        ImageView imageView6 = (ImageView) objArr[1];
        return objArr;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
