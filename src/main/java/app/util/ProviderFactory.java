/*
 * Acts as both a Supplier and a Provider, and its static instances also serve as marker objects,
 * such as the UNINITIALIZED sentinel that Lazy compares against by identity.
 */
package app.util;

import com.google.android.gms.internal.measurement.ya_2;
import com.torvaza.fakecallerid.prankcall.fakecall.R;

import java.util.List;

import config.Config;
import config.Defaults;
import javax.inject.Provider;
import supply.Supplier;
import supply.Suppliers;

public final class ProviderFactory implements Supplier, Provider {
    public static final ProviderFactory UNINITIALIZED = new ProviderFactory();
    public static final ProviderFactory INSTANCE = new ProviderFactory();
    public static final ProviderFactory DEFAULT = new ProviderFactory();
    public static final int[] TEMPLATE_TYPE_ATTRS = {R.attr.gnt_template_type};

    public final Object supply() {
        List suppliers = Suppliers.list;
        // The result of ya_2.B.a_6().e() is narrowed to int and returned boxed.
        return (int) ya_2.B.a_6().e();
    }

    /**
     * Returns the shared Defaults.CONFIG, throwing NullPointerException when it has not been set.
     */
    public final Object get() {
        Config config = Defaults.CONFIG;
        if (config != null) {
            return config;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
