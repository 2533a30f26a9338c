// Stand-in for a Play-services (measurement) internal: the configuration object that
// app.util.ProviderFactory.get() provides. Plain: it holds nothing.
package config;

public class Config {
}
