/*
 * onSubscribe keeps no Disposable, so the task cannot be cancelled through this observer.
 * Completion does nothing, and errors are written to logcat under the tag ErrorLogger.
 */
package observers;

import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a call screen's save task: nothing follows its completion, and an error is only
 * logged, so the end-call flow goes on.
 */
public final class ErrorLogger implements CompletableObserver {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ErrorLogger", "Saving the call failed", e);
    }
}
