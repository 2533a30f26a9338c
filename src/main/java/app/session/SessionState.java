/*
 * Exposes a session's flag holder and its payload object to callers.
 */
package app.session;

import com.google.android.gms.internal.ads.zx1;

public interface SessionState {
    FlagHolder getFlags();

    zx1 getPayload();
}
