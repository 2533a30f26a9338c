/*
 * A single-method continuation, usable as a lambda, that the ad gate runs when it lets the user
 * continue.
 */
package callbacks;

/**
 * What runs once the ad gate (AdManager.showAd) lets the user through.
 */
@FunctionalInterface
public interface VoidCallback {
    void onConfirm();
}
