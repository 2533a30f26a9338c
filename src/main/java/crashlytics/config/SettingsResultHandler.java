/*
 * Continuation that ignores its input and returns the task held by the settings controller's
 * pending settings, so the chain continues with that task's outcome.
 */
package crashlytics.config;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import settings.SettingsController;

public final class SettingsResultHandler implements SuccessContinuation {
    public final SettingsController settingsHolder;

    public SettingsResultHandler(SettingsController settingsHolder) {
        this.settingsHolder = settingsHolder;
    }

    @Override
    public final Task then(Object result) throws Exception {
        return this.settingsHolder.pendingSettings.get().getTask();
    }
}
