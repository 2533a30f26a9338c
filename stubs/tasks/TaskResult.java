// Stand-in for the Play-services Task (com.google.android.gms.tasks.Task) that crashlytics/config returns. Plain.
package tasks;

public class TaskResult {
}
