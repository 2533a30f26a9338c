/*
 * A caller reports an update's outcome by calling one of these.
 */
package app.contracts;

/**
 * Told on the main thread whether an update of the records succeeded.
 */
public interface RecordsUpdateListener {
    void onSuccess();

    void onError();
}
