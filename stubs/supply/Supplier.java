// Stand-in for a Play-services (measurement) internal: the flag Supplier interface that
// app.util.ProviderFactory implements.
package supply;

public interface Supplier {
    Object supply();
}
