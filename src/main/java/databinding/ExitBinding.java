/*
 * Written in the data binding style. The static map gives each button id a slot, mapBindings fills
 * a four-slot array from the inflated tree, and the constructor takes the views from slots 1 to 3.
 * The binding has no variables, so executeBindings only clears the dirty flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvaza.fakecallerid.prankcall.fakecall.R;

/**
 * Binding for activity_exit: the root in slot 0 and the three buttons.
 */
public final class ExitBinding extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final View viewRateUs;
    public final View viewCancel;
    public final View viewQuit;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.viewRateUs, 1);
        VIEWS_WITH_IDS.put(R.id.viewCancel, 2);
        VIEWS_WITH_IDS.put(R.id.viewQuit, 3);
    }

    public ExitBinding(View view) {
        this(view, mapBindings(view));
    }

    private ExitBinding(View view, Object[] objArr) {
        super(view);
        this.viewRateUs = (View) objArr[1];
        this.viewCancel = (View) objArr[2];
        this.viewQuit = (View) objArr[3];
        // The dirty flags are set to 1 and a rebind is requested; executeBindings then sets them
        // to 0, after which hasPendingBindings returns false.
        this.dirtyFlags = -1L;
        ((View) objArr[0]).setTag(null);
        // Stores the binding on the root view under the dataBinding id, so the binding can be
        // found from the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(View view) {
        Object[] objArr = new Object[4];
        ViewDataBinding.mapBindings(view, objArr, VIEWS_WITH_IDS, true);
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
