// Stand-in for Firebase Crashlytics' internal SettingsController, named by crashlytics/config: it holds
// the pending settings task.
package settings;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.tasks.TaskCompletionSource;

public class SettingsController {
    public final AtomicReference<TaskCompletionSource> pendingSettings =
            new AtomicReference<>(new TaskCompletionSource());
}
