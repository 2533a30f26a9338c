/*
 * Keeps one Room database per process, built on first request with the application context and
 * shared through a volatile static field; the Calls table is reached through the DAO from
 * getCallDao.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.database;

import android.app.Application;

import app.calls.CallDataAccess;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public static volatile AppDatabase instance;

    public static AppDatabase getInstance(final Application app) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                // Checked again under the lock so two threads that both saw null build only one
                // database.
                if (instance == null) {
                    instance = Room.databaseBuilder(app.getApplicationContext(),
                            AppDatabase.class,
                            "Calls database")
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract CallDataAccess getCallDao();
}
