/*
 * Implements the database declared by AppDatabase for one table, Calls: it tells Room how to
 * create, drop, open and check that table, gives an invalidation tracker that watches it, empties
 * it on request and hands out one shared DAO. createOpenHelper wraps a RoomOpenHelper delegate in
 * a SQLite open helper made by the configured factory, and the delegate's callbacks store the
 * opened database and pass events on to registered callbacks. The CREATE TABLE text and the
 * expected columns in validateMigration describe the same table and must change together.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.calls.CallDao;
import app.calls.CallDataAccess;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;


public final class AppDatabase_Impl
        extends AppDatabase {
    /**
     * DAO cached by getCallDao; volatile so a thread reading it outside the lock sees a fully
     * built instance.
     */
    public volatile CallDao callDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration parameters) {
        // The delegate is given schema version 1, which RoomOpenHelper compares with the stored
        // version when the file is opened.
        RoomOpenHelper _openCallback = new RoomOpenHelper(parameters, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column except id allows NULL, which is why validateMigration marks only id
                // as not null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Calls` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imagePath` TEXT, `callerName` TEXT, `date` TEXT, `callTime` TEXT, `callerNumber` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash written here equals the first string passed to RoomOpenHelper below, so
                // changing one without the other makes them disagree.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f257e07d13c3bdfdafccd8e83cec69e3\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // room_master_table is not dropped; when tables are recreated, the INSERT OR
                // REPLACE in createAllTables overwrites its row with id 42.
                _db.execSQL("DROP TABLE IF EXISTS `Calls`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered, so every loop over it is guarded.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The opened database is stored in mDatabase before internalInitInvalidationTracker(_db)
                // and each registered callback's onOpen(_db) run.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // The expected shape of Calls must match the CREATE TABLE above column for column.
                // The last argument is 1 only for id, the primary key, and the boolean is true
                // only for id, the one NOT NULL column.
                final HashMap<String, TableInfo.Column> _columnsCalls = new HashMap<String, TableInfo.Column>(6);
                _columnsCalls.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCalls.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0));
                _columnsCalls.put("callerName", new TableInfo.Column("callerName", "TEXT", false, 0));
                _columnsCalls.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                _columnsCalls.put("callTime", new TableInfo.Column("callTime", "TEXT", false, 0));
                _columnsCalls.put("callerNumber", new TableInfo.Column("callerNumber", "TEXT", false, 0));
                final HashSet _foreignKeysCalls = new HashSet(0);
                final HashSet _indicesCalls = new HashSet(0);
                final TableInfo _infoCalls = new TableInfo("Calls", _columnsCalls, _foreignKeysCalls, _indicesCalls);
                // TableInfo.read inspects the live table, so any difference in a column's name,
                // type, nullability or key position, or in foreign keys or indices, makes the
                // comparison fail.
                final TableInfo _existingCalls = TableInfo.read(_db, "Calls");
                if (!_infoCalls.equals(_existingCalls)) {
                    throw new IllegalStateException("Migration didn't properly handle Calls(com.torvaza.fakecallerid.prankcall.fakecall.database.Calls).\n"
                            + " Expected:\n" + _infoCalls + "\n"
                            + " Found:\n" + _existingCalls);
                }
            }
        }, "f257e07d13c3bdfdafccd8e83cec69e3", "7a21b0372bca90fc88d8a5276725154b");
        // A context is required to build the SQLite configuration, so a missing one fails here
        // before any helper is built.
        final Context _context = parameters.context;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
                .name(parameters.name).callback(_openCallback).build();
        // The helper comes from whatever factory the configuration carries, using the configured
        // name and the callback above; its callbacks run once a database is requested from it.
        return parameters.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so both maps are empty and only Calls is tracked for
        // change notifications.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>();
        Map<String, Set<String>> _viewTables = Collections.emptyMap();
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"Calls"});
    }

    @Override
    public void clearAllTables() {
        // Deleting does disk work, and this check throws if it is called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE runs inside Room's transaction, so observers of Calls are notified once
            // it ends.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Calls`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint and then VACUUM reclaim the freed
            // space; VACUUM is skipped while an outer transaction is still open, because SQLite
            // does not allow VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CallDataAccess getCallDao() {
        // Fast path without locking; once set, callDao is never replaced, so every call returns
        // the same CallDao.
        if (callDao != null) {
            return callDao;
        } else {
            synchronized (this) {
                // Checked again under the lock so two threads that passed the first test build
                // only one CallDao.
                if (callDao == null) {
                    callDao = new CallDao(this);
                }
                return callDao;
            }
        }
    }
}
