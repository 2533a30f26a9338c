/*
 * Represents the fixed version 1.8.22 and orders versions by one packed integer. The constructor
 * checks each component against the upper end of 0..255, then packs them into code. hashCode,
 * compareTo and equals all use only code, so two Versions are equal exactly when their codes
 * match.
 */
package app.util;

import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable {
    public static final Version CURRENT = new Version();
    public final int code;
    public final int major;
    public final int minor;
    public final int patch;

    public final String toString() {
        return major + "." + minor + "." + patch;
    }

    public Version() {
        major = 1;
        minor = 8;
        patch = 22;
        IntRange input = new IntRange(0, 255);
        if (!(1 <= input.getLast())) {
            throw new IllegalArgumentException("Version components are out of range: 1.8.22".toString());
        } else if (!(8 <= input.getLast())) {
            throw new IllegalArgumentException("Version components are out of range: 1.8.22".toString());
        } else if (!(22 <= input.getLast())) {
            throw new IllegalArgumentException("Version components are out of range: 1.8.22".toString());
        } else {
            // one byte per component
            code = ((1 * 65536) + (8 * 256)) + 22;
        }
    }

    public final int hashCode() {
        return code;
    }

    public final int compareTo(Object obj) {
        Version other = (Version) obj;
        Intrinsics.checkNotNullParameter(other, "other");
        // The sign of the difference gives the order; packed codes stay below 2^24, so the
        // subtraction cannot overflow.
        return code - other.code;
    }

    public final boolean equals(Object obj) {
        Version version;
        Version version2 = null;
        if (this == obj) {
            return true;
        }
        if (obj instanceof Version) {
            version = (Version) obj;
        } else {
            version = null;
        }
        if (version == null) {
            return false;
        }
        // Equality uses the packed code alone, not the separate fields.
        if (code == version.code) {
            version2 = version;
        }
        return version2 != null;
    }
}
