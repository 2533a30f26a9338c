package app.calls;

import com.torvaza.fakecallerid.prankcall.fakecall.database.AppDatabase;

public final class CallInsertAdapter extends p1.b_2 {
    public CallInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String b() {
        // nullif(?, 0) turns a bound 0 into NULL, so SQLite picks the id; ABORT fails the insert
        // on any constraint conflict.
        return "INSERT OR ABORT INTO `Calls`(`id`,`imagePath`,`callerName`,`date`,`callTime`,`callerNumber`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void d(u1.e_2 statement, Object entity) {
        CallEventData callEventData = (CallEventData) entity;
        // Always binds 0 here, which the nullif above turns into a generated id.
        statement.v(1, 0);
        // Null fields go through D, others through E; indexes 2 to 6 follow the column list above.
        if (callEventData.imagePath == null) {
            statement.D(2);
        } else {
            statement.E(2, callEventData.imagePath);
        }
        if (callEventData.callerName == null) {
            statement.D(3);
        } else {
            statement.E(3, callEventData.callerName);
        }
        if (callEventData.date == null) {
            statement.D(4);
        } else {
            statement.E(4, callEventData.date);
        }
        if (callEventData.callTime == null) {
            statement.D(5);
        } else {
            statement.E(5, callEventData.callTime);
        }
        if (callEventData.callerNumber == null) {
            statement.D(6);
        } else {
            statement.E(6, callEventData.callerNumber);
        }
    }
}
