package com.torvaza.fakecallerid.prankcall.fakecall.database;

import android.app.Application;

import app.calls.CallDataAccess;

import p1.f;

public abstract class AppDatabase extends f {
    public static volatile AppDatabase instance;

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once it is set, and
     * the second null check stops two threads from both building the database.
     */
    public static AppDatabase getInstance(final Application app) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = new f.a_2<>(app.getApplicationContext(),
                            AppDatabase.class,
                            "Calls database")
                            .b();
                }
            }
        }
        return instance;
    }

    public abstract CallDataAccess getCallDao();
}
