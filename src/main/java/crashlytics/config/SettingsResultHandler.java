package crashlytics.config;

import tasks.TaskContinuation;
import tasks.TaskResult;

import settings.SettingsController;

public final class SettingsResultHandler implements TaskContinuation {
    public final SettingsController settingsHolder;

    public SettingsResultHandler(SettingsController settingsHolder) {
        this.settingsHolder = settingsHolder;
    }

    @Override
    public final TaskResult then(Object result) throws Exception {
        // Ignores result. The chain continues with whatever pending settings task is held when
        // this runs, not when this handler was built.
        return this.settingsHolder.pendingSettings.get().task;
    }
}
