/*
 * A static volatile flag, so a write from one thread is seen by reads on others; it starts false.
 */
package core;

/**
 * The app's "a fake call screen is showing" flag: set by the call screens and MyService, read
 * before a scheduled or shaken call starts another one.
 */
public final class CallScreenState {
    public static volatile boolean showing;
}
