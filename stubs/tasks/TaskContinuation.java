// Stand-in for the Play-services Tasks continuation (com.google.android.gms.tasks.SuccessContinuation)
// that crashlytics/config implements.
package tasks;

public interface TaskContinuation {
    TaskResult then(Object result) throws Exception;
}
