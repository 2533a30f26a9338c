// Stand-in for androidx.databinding.DataBinderMapper (the data-binding runtime, not served on Maven here):
// maps a layout id (and its root's tag) to its binding; collectDependencies names the mappers of the libraries.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /**
     * The library's version also takes a DataBindingComponent first.
     */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
