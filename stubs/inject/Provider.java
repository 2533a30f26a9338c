// Stand-in for the injection Provider interface (javax.inject.Provider as Play services bundle it)
// that app.util.ProviderFactory implements.
package inject;

public interface Provider {
    Object get();
}
