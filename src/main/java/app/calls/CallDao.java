package app.calls;

import com.torvaza.fakecallerid.prankcall.fakecall.database.AppDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallDao implements CallDataAccess {
    public final p1.f database;
    public final CallInsertAdapter __insertionAdapterOfCallEventData;

    public CallDao(AppDatabase database) {
        this.database = database;
        this.__insertionAdapterOfCallEventData = new CallInsertAdapter(database);
        new AtomicBoolean(false);
        new CallDeleteAll(database);
    }

    @Override
    public final void insert(CallEventData callEventData) {
        // i runs only if the insert returns without throwing.
        this.database.c();
        try {
            this.__insertionAdapterOfCallEventData.e(callEventData);
            this.database.i();
        } finally {
            // f is in finally, so it follows every c, even when e throws and i is skipped.
            this.database.f();
        }
    }

}
