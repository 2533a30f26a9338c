/*
 * Unchecked exception that carries only a message, with no cause.
 */
package app.util;

public final class AppException extends RuntimeException {
    public AppException(String msg) {
        super(msg);
    }
}
