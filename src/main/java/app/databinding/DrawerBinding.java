/*
 * Abstract binding that exposes a layout's DrawerLayout and the FrameLayout holding its main
 * content as public final fields, set once by a subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerBinding extends ViewDataBinding {

    public DrawerBinding(View view, DrawerLayout drawerLayout, FrameLayout contentFrame) {
        super(view);
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
    }

    public final FrameLayout contentFrame;
    public final DrawerLayout drawerLayout;
}
