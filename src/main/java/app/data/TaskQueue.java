/*
 * Tasks run one after another, so a task sees the effects of those posted before it.
 */
package app.data;

/**
 * A queue that runs posted work in order on its own thread: core.BackgroundThread.
 */
public interface TaskQueue {
    void post(Runnable task);
}
