// Stand-in for Firebase Crashlytics' internal onboarding step, named by crashlytics.config.AutoConfigTask.
// Plain: there is no Crashlytics backend to configure.
package crashlytics.config;

import java.util.concurrent.Executor;

import app.session.AutoConfigData;
import settings.SettingsController;

public class CrashlyticsAutoConfig {
    public static void performAutoConfiguration(CrashlyticsAutoConfig autoConfig, AutoConfigData data,
            String appId, SettingsController settings, Executor executor) {
    }
}
