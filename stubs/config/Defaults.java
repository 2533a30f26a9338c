// Stand-in for a Play-services (measurement) internal: the holder of the default configuration
// that app.util.ProviderFactory.get() returns.
package config;

public class Defaults {
    public static final Config CONFIG = new Config();
}
