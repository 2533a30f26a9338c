/*
 * Adapts a call screen's callback-style save to RxJava: subscribing runs execute with the
 * emitter's onComplete as its completion callback.
 */
package app.tasks;

import app.emitters.SetupCallbacks;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * A call screen's save task as the source of an RxJava Completable: execute does the work and
 * calls complete(), which completes the Completable; a thrown exception ends it with an error.
 */
public interface CallSetupCallback extends CompletableOnSubscribe {
    void execute(SetupCallbacks.SetupCompleteCallback callback);

    @Override
    default void subscribe(CompletableEmitter emitter) {
        // Subscribers see completion only when execute calls the callback; if it never does, the
        // Completable never ends.
        execute(emitter::onComplete);
    }
}
