/*
 * Starting the thread in the constructor means onLooperPrepared soon runs on the new thread; it
 * creates the handler there and then opens the latch.
 */
package core;

import android.os.Handler;
import android.os.HandlerThread;

import app.data.TaskQueue;

import java.util.concurrent.CountDownLatch;

/**
 * A worker thread with its own looper, started on construction. Its handler exists once
 * readyLatch has counted down; post waits for that, so work can be posted at once.
 */
public class BackgroundThread extends HandlerThread implements TaskQueue {
    /**
     * Written once on the worker thread and read by threads that post, and only after readyLatch
     * has opened.
     */
    public volatile Handler handler;
    public final CountDownLatch readyLatch = new CountDownLatch(1);

    public BackgroundThread(String name) {
        super(name);
        start();
    }

    @Override
    protected void onLooperPrepared() {
        handler = new Handler(getLooper());
        readyLatch.countDown();
    }

    public void post(Runnable task) {
        try {
            readyLatch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and drops the task, so an interrupted caller's task is
            // never posted.
            Thread.currentThread().interrupt();
            return;
        }
        handler.post(task);
    }
}
