/*
 * Declares the Room database the app uses. It exposes one DAO per table, a shared instance slot
 * and an empty migration list.
 */
package com.bravitec.fokus.database;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import app.dao.EventDao;
import app.dao.LogDao;
import app.dao.ScheduleDao;
import app.dao.SubjectDao;
import app.dao.TaskDao;

import dao.AttachmentDao;

/** The app's database; Room builds AppDatabase_Impl for it. */
public abstract class AppDatabase extends RoomDatabase {
    /** The one open database, set by the component that builds it. */
    public static volatile AppDatabase instance;

    /** The migrations to the current schema; none is known from an older one. */
    public static final Migration[] migrations = new Migration[0];

    /**
     * Each accessor is implemented by Room's generated class.
     */
    public abstract SubjectDao subjectDao();

    public abstract ScheduleDao scheduleDao();

    public abstract TaskDao taskDao();

    public abstract AttachmentDao attachmentDao();

    public abstract EventDao eventDao();

    public abstract LogDao logDao();

    @Override
    public void clearAllTables() {
        // Always throws, so a caller that wants the tables emptied gets
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("this database defines no clearAllTables");
    }
}
