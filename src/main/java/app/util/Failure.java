/*
 * Wraps a non-null Throwable as a serializable value; two Failures are equal when their exceptions
 * are equal, and hashing delegates to the exception.
 */
package app.util;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        // A null exception throws here, which lets hashCode call the exception without a check.
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Failure) || !Intrinsics.areEqual(this.exception, ((Failure) obj).exception)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "Failure(" + this.exception + ')';
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }
}
