/*
 * Binds a navigation drawer layout with no data variables: a DrawerLayout root, a content
 * FrameLayout, an included layout that must hold a toolbar, an optional ConstraintLayout and nine
 * drawer views. mapBindings fills thirteen slots and checks the drawer views' types. The private
 * constructor then hands the drawer and frame to DrawerBinding, verifies the toolbar inside the
 * included layout, registers the binding on the root and requests a rebind. executeBindings only
 * resets dirtyFlags, which the constructor set to 1, so hasPendingBindings is true until the first
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.torvaza.fakecallerid.prankcall.fakecall.R;

public final class NavDrawerBinding extends DrawerBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Ids map to slots 4 to 12, leaving slots 0 to 3 for the root, content frame, included
        // layout and ConstraintLayout that the constructor reads; hence thirteen slots.
        sparseIntArray.put(R.id.nav_view, 4);
        sparseIntArray.put(R.id.navCallerInfo, 5);
        sparseIntArray.put(R.id.nav_history, 6);
        sparseIntArray.put(R.id.settings, 7);
        sparseIntArray.put(R.id.nav_privacyPolicy, 8);
        sparseIntArray.put(R.id.nav_moreApps, 9);
        sparseIntArray.put(R.id.RateUs, 10);
        sparseIntArray.put(R.id.nav_share, 11);
        sparseIntArray.put(R.id.nav_quit, 12);
    }

    public NavDrawerBinding(View view) {
        this(view, mapBindings(view));
    }

    private NavDrawerBinding(View view, Object[] objArr) {
        // Slots 0 and 1 must be a DrawerLayout and a FrameLayout, or these casts throw before any
        // field is set.
        super(view, (DrawerLayout) objArr[0], (FrameLayout) objArr[1]);
        this.dirtyFlags = -1L;
        this.drawerLayout.setTag(null);
        this.contentFrame.setTag(null);
        View toolbarView = null;
        // When slot 2 is empty the toolbar check is skipped entirely; when it is filled, a toolbar
        // is required.
        if (objArr[2] != null) {
            View view2 = (View) objArr[2];
            if ((view2 instanceof ViewGroup)) {
                // the toolbar lives inside one of the included layout's children
                ViewGroup viewGroup2 = (ViewGroup) view2;
                int childCount = viewGroup2.getChildCount();
                int i = 0;
                while (true) {
                    // The first child that contains a view with the toolbar id wins; later
                    // children are not searched.
                    if (i >= childCount) {
                        break;
                    }
                    View findViewById = viewGroup2.getChildAt(i).findViewById(R.id.toolbar);
                    if (findViewById != null) {
                        toolbarView = findViewById;
                        break;
                    }
                    i++;
                }
            }
            Toolbar toolbar = (Toolbar) toolbarView;
            // Reached both when no child holds a toolbar and when the included view is not a
            // ViewGroup, since toolbarView then stays null.
            if (toolbar == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(R.id.toolbar)));
            }
            // If the included view holds a toolbar but is not a CoordinatorLayout, this cast
            // throws ClassCastException.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view2;
        }
        // Slot 3 may be null, so it is cast only when present.
        ConstraintLayout constraintLayout = objArr[3] != null ? (ConstraintLayout) objArr[3] : null;
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Collects the layout's views into their slots and checks the types of the views that are not kept.
    private static Object[] mapBindings(View view) {
        Object[] objArr = new Object[13];
        ViewDataBinding.mapBindings(view, objArr, VIEWS_WITH_IDS, true);
        // Each view in slots 4 to 12 must have the stated type, or construction fails with
        // ClassCastException.
        AppCompatTextView rateUs = (AppCompatTextView) objArr[10];
        AppCompatTextView navCallerInfo = (AppCompatTextView) objArr[5];
        AppCompatTextView navHistory = (AppCompatTextView) objArr[6];
        AppCompatTextView navMoreApps = (AppCompatTextView) objArr[9];
        AppCompatTextView navPrivacyPolicy = (AppCompatTextView) objArr[8];
        AppCompatTextView navQuit = (AppCompatTextView) objArr[12];
        AppCompatTextView navShare = (AppCompatTextView) objArr[11];
        NavigationView navView = (NavigationView) objArr[4];
        AppCompatTextView settings = (AppCompatTextView) objArr[7];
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
