/*
 * Opens both handles once, from a single helper, when the object is constructed.
 */
package core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.calls.RecordsDbHelper;

/**
 * The two handles of the records database (tables records and trash); App.onTerminate closes both.
 */
public class RecordsDatabase {
    public final SQLiteDatabase readable;
    public final SQLiteDatabase writable;

    public RecordsDatabase(Context context) {
        RecordsDbHelper helper = new RecordsDbHelper(context);
        // The writable handle is opened first; SQLiteOpenHelper then returns that same open
        // database for the readable request, so both fields can point at one connection.
        writable = helper.getWritableDatabase();
        readable = helper.getReadableDatabase();
    }
}
