/*
 * Turns one CallEventData into one INSERT on the Calls table: Room's EntityInsertionAdapter
 * prepares the statement from createQuery and fills it through bind, and CallDao.insert calls it
 * inside a transaction.
 */
package app.calls;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvaza.fakecallerid.prankcall.fakecall.database.AppDatabase;

public final class CallInsertAdapter extends EntityInsertionAdapter<CallEventData> {
    public CallInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a bound 0 into NULL, which lets SQLite pick the id when id is an
        // integer primary key; OR ABORT makes a constraint clash fail the statement.
        return "INSERT OR ABORT INTO `Calls`(`id`,`imagePath`,`callerName`,`date`,`callTime`,`callerNumber`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CallEventData entity) {
        CallEventData callEventData = (CallEventData) entity;
        // The first slot is always bound to 0, never to the entity's id, so through nullif every
        // insert sends NULL for id and the object's own id is not written.
        statement.bindLong(1, 0);
        // Null fields go through bindNull, others through bindString; indexes 2 to 6 follow the
        // column list above.
        if (callEventData.imagePath == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, callEventData.imagePath);
        }
        if (callEventData.callerName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, callEventData.callerName);
        }
        if (callEventData.date == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, callEventData.date);
        }
        if (callEventData.callTime == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, callEventData.callTime);
        }
        if (callEventData.callerNumber == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, callEventData.callerNumber);
        }
    }
}
