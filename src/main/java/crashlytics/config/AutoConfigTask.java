/*
 * Success continuation for an auto-configuration data task: it casts the result to AutoConfigData
 * and passes it, with the app id, settings controller and executor captured at construction, to
 * CrashlyticsAutoConfig.performAutoConfiguration. It returns a null task, so no further result is
 * chained from it. Any exception, including a ClassCastException from a result of another type, is
 * logged under the FirebaseCrashlytics tag and rethrown so the continuation task fails.
 */
package crashlytics.config;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import app.session.AutoConfigData;

import settings.SettingsController;

public final class AutoConfigTask implements SuccessContinuation {
    public final String appId;
    public final CrashlyticsAutoConfig crashlyticsAutoConfig;
    public final Executor executor;
    public final SettingsController settings;

    public AutoConfigTask(CrashlyticsAutoConfig crashlyticsAutoConfig, String appId, SettingsController settings, ExecutorService executorService) {
        this.crashlyticsAutoConfig = crashlyticsAutoConfig;
        this.appId = appId;
        this.settings = settings;
        this.executor = executorService;
    }

    @Override
    public final Task then(Object result) throws Exception {
        try {
            CrashlyticsAutoConfig.performAutoConfiguration(this.crashlyticsAutoConfig, (AutoConfigData) result, this.appId, this.settings, this.executor);
            return null;
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Error performing auto configuration.", e);
            throw e;
        }
    }
}
