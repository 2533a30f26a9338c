package app.calls;

import com.torvaza.fakecallerid.prankcall.fakecall.database.AppDatabase;

import p1.j;

public final class CallDeleteAll extends j {
    public CallDeleteAll(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String b() {
        // No WHERE clause, so every row in Calls is removed.
        return "DELETE FROM Calls";
    }
}
