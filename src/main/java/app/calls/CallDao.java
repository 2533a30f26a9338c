/*
 * Stores and reads call entries in the Calls table through Room. insert hands a CallEventData to
 * CallInsertAdapter inside a transaction, getAll maps every row back to a CallEventData, and
 * deleteAll runs the shared statement from CallDeleteAll inside a transaction. The constructor
 * builds both helpers on the one database that all three methods use.
 */
package app.calls;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvaza.fakecallerid.prankcall.fakecall.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallDao implements CallDataAccess {
    public final RoomDatabase database;
    public final CallInsertAdapter __insertionAdapterOfCallEventData;
    public final CallDeleteAll __preparedStmtOfDeleteAll;

    public CallDao(AppDatabase database) {
        this.database = database;
        this.__insertionAdapterOfCallEventData = new CallInsertAdapter(database);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAll = new CallDeleteAll(database);
    }

    @Override
    public final void insert(CallEventData callEventData) {
        // setTransactionSuccessful runs only if the insert returns without throwing.
        this.database.beginTransaction();
        try {
            this.__insertionAdapterOfCallEventData.insert(callEventData);
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction is in finally, so it follows every beginTransaction, even when insert throws
            // and setTransactionSuccessful is skipped.
            this.database.endTransaction();
        }
    }

    @Override
    public final List<CallEventData> getAll() {
        // Newest first: the id grows with every insert.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Calls ORDER BY id DESC", 0);
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // The list is presized to the cursor's row count; an empty table gives an empty list,
            // never null.
            final List<CallEventData> result = new ArrayList<CallEventData>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are found by name, so their order in the table does not matter; the
                // constructor takes name, number, image path, call time, then date, which is not
                // the insert's column order.
                CallEventData callEventData = new CallEventData(
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "callerName")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "callerNumber")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "imagePath")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "callTime")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "date")));
                // id is not a constructor argument, so it is set after building, from the value
                // stored in the row.
                callEventData.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
                result.add(callEventData);
            }
            return result;
        } finally {
            // The cursor is closed before the query is released back to Room, on both the normal
            // and the throwing path.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final void deleteAll() {
        // The statement is shared between calls; it is handed back in finally, after the
        // transaction ends, so a failed delete still returns it.
        final SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.__preparedStmtOfDeleteAll.release(statement);
        }
    }

}
