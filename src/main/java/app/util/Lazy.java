/*
 * Computes a value on the first getValue call and caches it, using double-checked locking on the
 * instance: a volatile read returns the cached value without locking, and only the first caller
 * inside the lock runs the initializer.
 */
package app.util;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Lazy<T> implements Serializable {
    public Function0<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    public Lazy(Function0<? extends T> initializer) {
        this.initializer = initializer;
        // the sentinel marks a value that has not been computed yet
        this.value = ProviderFactory.UNINITIALIZED;
        this.lock = this;
    }

    public final T getValue() {
        T t;
        T t2 = (T) this.value;
        ProviderFactory uninitialized = ProviderFactory.UNINITIALIZED;
        if (t2 != uninitialized) {
            return t2;
        }
        synchronized (this.lock) {
            t = (T) this.value;
            if (t == uninitialized) {
                Function0<? extends T> function = this.initializer;
                Intrinsics.checkNotNull(function);
                // If the initializer throws, value stays the sentinel and the initializer is kept,
                // so the next call tries again.
                t = function.invoke();
                this.value = t;
                // Dropping the initializer releases whatever it captured; later calls never reach
                // it because value is no longer the sentinel.
                this.initializer = null;
            }
        }
        return t;
    }

    public final String toString() {
        Object value2 = this.value;
        return value2 != ProviderFactory.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
