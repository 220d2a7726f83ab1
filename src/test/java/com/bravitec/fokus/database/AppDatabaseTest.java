/*
 * Opens the app's Room database the way the component builds it and checks its state on disk. The
 * six entity tables must exist and foreign keys must be enforced. An already-created matching
 * schema must pass Room's check on reopening, while a hand-made logs table whose columns differ
 * must make opening throw. Every open goes through offMain.
 */
package com.bravitec.fokus.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The call FokusComponent makes. */
    private AppDatabase build() {
        // Every build uses the file name "fokus", so the raw database made in the second test is
        // the one Room then opens.
        return Room.databaseBuilder(context, AppDatabase.class, "fokus").addMigrations(AppDatabase.migrations).build();
    }

    private static <T> T offMain(Callable<T> call) throws Exception {
        try {
            // Each call runs on a fresh single-thread executor. ExecutionException is unwrapped so
            // that assertThrows sees the real cause, such as Room's IllegalStateException.
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }

    /**
     * Collects the first column of every row as a string.
     */
    private static List<String> strings(SupportSQLiteDatabase db, String sql) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = db.query(sql)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    @Test
    public void opensWithSixTablesAndForeignKeysOn() throws Exception {
        AppDatabase db = build();
        SupportSQLiteDatabase open = offMain(() -> db.getOpenHelper().getWritableDatabase());

        // Naming the six tables filters out SQLite's and Room's own tables, and ORDER BY makes the
        // list comparable.
        List<String> tables = strings(open, "SELECT name FROM sqlite_master WHERE type = 'table' AND name IN "
                + "('subjects','tasks','attachments','logs','events','schedules') ORDER BY name");
        assertEquals(Arrays.asList("attachments", "events", "logs", "schedules", "subjects", "tasks"), tables);
        // Writes run on the connection that opened the database, in a transaction.
        open.beginTransaction();
        assertEquals(Arrays.asList("1"), strings(open, "PRAGMA foreign_keys"));
        open.endTransaction();
        db.close();
    }

    @Test
    public void existingSchemaIsCheckedTableByTable() throws Exception {
        // A database whose tables exist but whose version is unset goes through the schema check.
        AppDatabase first = build();
        offMain(() -> first.getOpenHelper().getWritableDatabase().query("PRAGMA user_version = 0").moveToFirst());
        first.close();
        AppDatabase same = build();
        // The same tables under version 0 pass the check, so opening succeeds.
        offMain(() -> same.getOpenHelper().getWritableDatabase());
        same.close();

        // Starts over with an empty file before creating the mismatched table.
        context.deleteDatabase("fokus");
        try (SQLiteDatabase raw = context.openOrCreateDatabase("fokus", 0, null)) {
            // A logs table with only logID and title cannot match the Log entity, so the error
            // message shows both the expected and the found TableInfo.
            raw.execSQL("CREATE TABLE logs (logID TEXT NOT NULL, title TEXT, PRIMARY KEY(logID))");
        }
        AppDatabase differing = build();
        IllegalStateException failure = assertThrows(IllegalStateException.class,
                () -> offMain(() -> differing.getOpenHelper().getWritableDatabase()));
        String message = failure.getMessage();
        assertTrue(message, message.contains("logs(com.bravitec.fokus.features.log.Log).\n Expected:\nTableInfo{name='logs'"));
        assertTrue(message, message.contains("\n Found:\nTableInfo{name='logs', columns={"));
    }
}
