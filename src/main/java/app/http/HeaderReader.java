/*
 * Reads an HTTP header block from a buffered source line by line until a blank line, collecting
 * the lines into okhttp Headers. All lines draw on one shared allowance that shrinks as each line
 * is read, so an oversized block ends in an exception instead of being read without bound.
 */
package app.http;

import java.io.EOFException;

import okhttp3.Headers;
import kotlin.jvm.internal.Intrinsics;
import okio.BufferedSource;
import okhttp3.internal.Internal;
import kotlin.text.StringsKt;

public final class HeaderReader {
    public final BufferedSource source;
    // bytes still allowed for all header lines together
    public long headerLimit;

    public HeaderReader(BufferedSource source) {
        this.source = source;
        headerLimit = 262144;
    }

    public final Headers readHeaders() throws java.io.IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            // readUtf8LineStrict throws EOFException if no line break comes within headerLimit
            // bytes or the source ends mid-line.
            String line = source.readUtf8LineStrict(headerLimit);
            headerLimit -= (long) line.length();
            // The blank line ends the block; it has already been read and counted.
            if (line.length() == 0) {
                break;
            }
            // the search starts at 1, so a leading ':' is not taken as the separator
            int index = StringsKt.indexOf(line, ':', 1, false);
            // For "Host: example.com" the colon is at 4, giving name "Host" and value "
            // example.com".
            if (index != -1) {
                String name = line.substring(0, index);
                Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String…ing(startIndex, endIndex)");
                String value = line.substring(index + 1);
                Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String).substring(startIndex)");
                Internal.addHeaderLenient(builder, name, value);
            } else if (line.charAt(0) == ':') {
                line = line.substring(1);
                Intrinsics.checkNotNullExpressionValue(line, "this as java.lang.String).substring(startIndex)");
                Internal.addHeaderLenient(builder, "", line);
            } else {
                Internal.addHeaderLenient(builder, "", line);
            }
        }
        return builder.build();
    }
}
