/*
 * The call screens' save tasks write through insert; HistoryDeleteListener calls deleteAll off the
 * main thread.
 */
package app.calls;

import java.util.List;

/**
 * The DAO of the Calls table; CallDao implements it.
 */
public interface CallDataAccess {
    void insert(CallEventData callEventData);

    /** Every saved call, newest first. */
    List<CallEventData> getAll();

    /** Empties the table. */
    void deleteAll();
}
