/*
 * Immutable SessionState built from a timestamp, a source, a payload and flags. Only the payload
 * and flags are reachable through the interface; the timestamp and source are read through public
 * fields.
 */
package app.session;

import com.google.android.gms.internal.ads.zx1;

public final class SessionStateImpl implements SessionState {
    public final long timestamp;
    public final SessionSource source;
    public final zx1 payload;
    public final FlagHolder flags;

    public SessionStateImpl(long timestamp, SessionSource source, zx1 payload, FlagHolder flags) {
        this.timestamp = timestamp;
        this.source = source;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public final FlagHolder getFlags() {
        return this.flags;
    }

    @Override
    public final zx1 getPayload() {
        return this.payload;
    }
}
