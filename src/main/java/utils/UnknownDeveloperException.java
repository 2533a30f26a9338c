/*
 * Unchecked, so methods that throw it need not declare it; the message is always the same.
 */
package utils;

/**
 * Thrown for a developer name that has no contact e-mail in the privacy-policy dialog.
 */
public class UnknownDeveloperException extends RuntimeException {
    public UnknownDeveloperException() {
        super("Unknown developer name");
    }
}
