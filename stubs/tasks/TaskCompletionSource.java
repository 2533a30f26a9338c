// Stand-in for the Play-services TaskCompletionSource (com.google.android.gms.tasks) whose task
// crashlytics.config.SettingsResultHandler hands on.
package tasks;

public class TaskCompletionSource {
    public final TaskResult task = new TaskResult();
}
