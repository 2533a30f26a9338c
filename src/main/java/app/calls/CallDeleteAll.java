/*
 * Gives Room a reusable statement that deletes every row of the Calls table; CallDao.deleteAll
 * acquires, runs and releases it.
 */
package app.calls;

import com.torvaza.fakecallerid.prankcall.fakecall.database.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class CallDeleteAll extends SharedSQLiteStatement {
    public CallDeleteAll(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM Calls";
    }
}
