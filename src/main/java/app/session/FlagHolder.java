/*
 * Wraps a single immutable flag returned through SessionState.getFlags.
 */
package app.session;

public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
