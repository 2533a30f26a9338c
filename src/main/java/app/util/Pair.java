/*
 * Immutable serializable pair of two nullable values, compared and hashed by both components.
 */
package app.util;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<F, S> implements Serializable {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }

    public final int hashCode() {
        F f = this.first;
        int i = 0;
        // Null components hash as 0; with a first hash of 2 and a second hash of 5 the result is
        // 2*31+5 = 67.
        int hashCode = (f == null ? 0 : f.hashCode()) * 31;
        S s = this.second;
        if (s != null) {
            i = s.hashCode();
        }
        return hashCode + i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        // Components are compared with equals, and two pairs holding null in the same place match.
        if (!Intrinsics.areEqual(this.first, pair.first) || !Intrinsics.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }
}
