package com.torvaza.fakecallerid.prankcall.fakecall.database;

import android.content.Context;

import app.calls.CallDao;
import app.calls.CallDataAccess;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import p1.g_2;

public final class AppDatabase_Impl
        extends AppDatabase {
    public volatile CallDao callDao;

    @Override
    public t1.c_2 e(p1.a_2 parameters) {
        g_2 _openCallback = new g_2(parameters, new g_2.a_2(1) {
            @Override
            public void a(u1.a_2 _db) {
                _db.v("CREATE TABLE IF NOT EXISTS `Calls` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imagePath` TEXT, `callerName` TEXT, `date` TEXT, `callTime` TEXT, `callerNumber` TEXT)");
                _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash written here equals the first string passed to g_2 below, so
                // changing one without the other makes them disagree.
                _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f257e07d13c3bdfdafccd8e83cec69e3\")");
            }

            @Override
            public void b(u1.a_2 _db) {
                // Only Calls is dropped; room_master_table stays in place.
                _db.v("DROP TABLE IF EXISTS `Calls`");
            }

            @Override
            public void c() {
                // g is null when no callbacks were registered, so every loop over it is guarded.
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Only ensures each registered callback is non-null
                        AppDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public void d(u1.a_2 _db) {
                // The opened database is stored in a before g(_db) and each registered callback's
                // a(_db) run.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.g(_db);
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void h(u1.a_2 _db) {
                // The expected shape of Calls must match the CREATE TABLE above column for column.
                // The second argument is 1 only for id, the primary key, and the boolean is true
                // only for id, the one NOT NULL column.
                final HashMap<String, r1.c_2.a_2> _columnsCalls = new HashMap<String, r1.c_2.a_2>(6);
                _columnsCalls.put("id", new r1.c_2.a_2("id", 1, "INTEGER", true));
                _columnsCalls.put("imagePath", new r1.c_2.a_2("imagePath", 0, "TEXT", false));
                _columnsCalls.put("callerName", new r1.c_2.a_2("callerName", 0, "TEXT", false));
                _columnsCalls.put("date", new r1.c_2.a_2("date", 0, "TEXT", false));
                _columnsCalls.put("callTime", new r1.c_2.a_2("callTime", 0, "TEXT", false));
                _columnsCalls.put("callerNumber", new r1.c_2.a_2("callerNumber", 0, "TEXT", false));
                final HashSet _foreignKeysCalls = new HashSet(0);
                final HashSet _indicesCalls = new HashSet(0);
                final r1.c_2 _infoCalls = new r1.c_2("Calls", _columnsCalls, _foreignKeysCalls, _indicesCalls);
                final r1.c_2 _existingCalls = r1.c_2.a(_db, "Calls");
                // Any difference between the expected and the on-disk table fails the open, and
                // the message carries both descriptions.
                if (!_infoCalls.equals(_existingCalls)) {
                    throw new IllegalStateException("Migration didn't properly handle Calls(com.torvaza.fakecallerid.prankcall.fakecall.database.Calls).\n"
                            + " Expected:\n" + _infoCalls + "\n"
                            + " Found:\n" + _existingCalls);
                }
            }
        }, "f257e07d13c3bdfdafccd8e83cec69e3", "7a21b0372bca90fc88d8a5276725154b");
        final Context _context = parameters.b;
        // The context is checked before the configuration is built, so a null context fails here
        // with a clear message.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final t1.c_2.b_2 _sqliteConfig = new t1.c_2.b_2(_context, parameters.c, _openCallback, false);
        return parameters.a.a(_sqliteConfig);
    }

    @Override
    public p1.e_2 d() {
        Object unused = p1.e_2.j;
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>();
        Map<String, Set<String>> _viewTables = Collections.emptyMap();
        return new p1.e_2(this, _shadowTablesMap, _viewTables, new String[]{"Calls"});
    }

    @Override
    public CallDataAccess getCallDao() {
        // Same double-checked pattern as the database singleton: callDao is volatile, and only one
        // CallDao is created under the lock.
        if (callDao != null) {
            return callDao;
        } else {
            synchronized (this) {
                if (callDao == null) {
                    callDao = new CallDao(this);
                }
                return callDao;
            }
        }
    }
}
