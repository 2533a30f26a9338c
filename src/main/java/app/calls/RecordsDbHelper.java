/*
 * Opens and versions a local SQLite file named records.db with two tables, records and trash,
 * whose columns match except that trash adds a removed timestamp. SQLiteOpenHelper calls onCreate
 * for a new file and onUpgrade when the stored version is below DATABASE_VERSION.
 */
package app.calls;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class RecordsDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "records.db";
    private static final int DATABASE_VERSION = 2;

    // Database creation sql statement
    private static final String TABLE_CREATE_RECORDS = "CREATE TABLE records ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "name TEXT NOT NULL, "
            + "duration LONG NOT NULL, "
            + "created LONG NOT NULL, "
            + "added LONG NOT NULL, "
            + "path TEXT NOT NULL, "
            + "data BLOB NOT NULL, "
            + "bookmark INTEGER NOT NULL DEFAULT 0, "
            + "waveform_processed INTEGER NOT NULL DEFAULT 0, "
            + "data_str BLOB NOT NULL"
            + ");";
    private static final String TABLE_CREATE_TRASH = "CREATE TABLE trash ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "name TEXT NOT NULL, "
            + "duration LONG NOT NULL, "
            + "created LONG NOT NULL, "
            + "added LONG NOT NULL, "
            + "removed LONG NOT NULL, "
            + "path TEXT NOT NULL, "
            + "data BLOB NOT NULL, "
            + "bookmark INTEGER NOT NULL DEFAULT 0, "
            + "waveform_processed INTEGER NOT NULL DEFAULT 0, "
            + "data_str BLOB NOT NULL"
            + ");";

    public RecordsDbHelper(Context context) {
        // A null cursor factory means the default cursors are used.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // For a new file both tables are built at once, so a fresh install needs no upgrade step.
        database.execSQL(TABLE_CREATE_RECORDS);
        database.execSQL(TABLE_CREATE_TRASH);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(RecordsDbHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");

        // The branch depends only on the target version; with DATABASE_VERSION at 2, an upgrade
        // from version 1 takes the second branch and keeps existing records.
        if (newVersion == 1) {
            db.execSQL("DROP TABLE IF EXISTS records");
            db.execSQL("DROP TABLE IF EXISTS trash");
            // After both drops, onCreate rebuilds the tables empty.
            onCreate(db);
        } else if (newVersion == 2) {
            // Version 2 adds the trash table
            db.execSQL(TABLE_CREATE_TRASH);
        }
    }

}
