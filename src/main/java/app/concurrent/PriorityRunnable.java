package app.concurrent;

import android.os.Process;

public final class PriorityRunnable implements Runnable {
  
  public final Runnable runnable;
  
  public PriorityRunnable(Runnable runnable) {
    this.runnable = runnable;
  }
  @Override
  public final void run() {
    // Lowers the current thread to background priority; the thread keeps it after the wrapped task
    // returns.
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    // Runs the wrapped task on that same lowered-priority thread.
    runnable.run();
  }
}
