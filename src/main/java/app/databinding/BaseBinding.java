/*
 * Abstract binding base that adds no fields, passing the root view straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(View view) {
        super(view);
    }
}
