package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import c2.i_2;

import com.bravitec.fokus.features.schedule.Schedule;

import converter.DateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

/**
 * Reads build a callable handed to i_2.w0; deletes go through i_2.x0; inserts run directly on the
 * calling thread.
 */
public final class ScheduleDaoImpl implements ScheduleDao {
    public final RoomDatabase database;
    public final ScheduleInsertAdapter insertAdapter;
    public final ScheduleDeleteQuery deleteAdapter;

    public ScheduleDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new ScheduleInsertAdapter(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        deleteAdapter = new ScheduleDeleteQuery(database);
    }

    @Override
    public final Object getAllSchedules(Continuation<? super List<Schedule>> continuation) {
        // The number after the SQL equals its count of ? placeholders: none here, one in
        // getSchedulesBySubject.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM schedules", 0);
        final CancellationSignal signal = new CancellationSignal();
        final Callable<List<Schedule>> callable = new Callable<List<Schedule>>() {
            @Override
            public final List<Schedule> call() {
                // Runs whenever the callable is invoked, not while getAllSchedules itself
                // executes.
                Cursor query = DBUtil.query(database, statement, false, null);
                ArrayList list;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "scheduleID");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "classroom");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "daysOfWeek");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "weeksOfMonth");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "endTime");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "subject");
                    list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        // daysOfWeek and weeksOfMonth are read without an isNull check; every
                        // other column turns SQL NULL into null.
                        int daysOfWeek = query.getInt(columnIndexOrThrow3);
                        int weeksOfMonth = query.getInt(columnIndexOrThrow4);
                        list.add(new Schedule(string, string2, daysOfWeek, weeksOfMonth,
                                DateConverter.toLocalTime(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5)),
                                DateConverter.toLocalTime(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6)),
                                query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7)));
                    }
                } finally {
                    // Both cleanups run even if a row fails to convert; the statement is local to
                    // this call and captured only by this callable.
                    query.close();
                    statement.release();
                }
                return list;
            }
        };
        return i_2.w0(database, signal, callable, continuation);
    }

    @Override
    public final Object getSchedulesBySubject(String str, Continuation<? super List<Schedule>> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM schedules WHERE subject = ?", 1);
        // A null subject takes the bindNull branch, so bindString is only ever given a non-null string.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        final CancellationSignal signal = new CancellationSignal();
        final Callable<List<Schedule>> callable = new Callable<List<Schedule>>() {
            @Override
            public final List<Schedule> call() {
                Cursor query = DBUtil.query(database, statement, false, null);
                ArrayList list;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "scheduleID");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "classroom");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "daysOfWeek");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "weeksOfMonth");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "endTime");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "subject");
                    list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        int daysOfWeek = query.getInt(columnIndexOrThrow3);
                        int weeksOfMonth = query.getInt(columnIndexOrThrow4);
                        list.add(new Schedule(string, string2, daysOfWeek, weeksOfMonth,
                                DateConverter.toLocalTime(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5)),
                                DateConverter.toLocalTime(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6)),
                                query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7)));
                    }
                } finally {
                    query.close();
                    statement.release();
                }
                return list;
            }
        };
        return i_2.w0(database, signal, callable, continuation);
    }

    @Override
    public final void insertSchedules(Schedule... scheduleArr) {
        // setTransactionSuccessful() is reached only when every schedule was processed;
        // endTransaction() runs either way, and adapter.release runs before both even if a row throws.
        database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            ScheduleInsertAdapter adapter = insertAdapter;
            SupportSQLiteStatement acquire = adapter.acquire();
            try {
                // bind binds one schedule and executeInsert then runs it, once per element; an empty
                // array skips the loop but still reaches setTransactionSuccessful(). Repeated keys fall to the adapter's INSERT OR
                // REPLACE.
                for (Schedule schedule : scheduleArr) {
                    adapter.bind(acquire, schedule);
                    acquire.executeInsert();
                }
            } finally {
                adapter.release(acquire);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Object deleteBySubject(String str, UpdateSubjectContinuation continuation) {
        // This method only passes the subject and continuation on; the deletion itself happens in
        // ScheduleSubjectDeleter.call.
        return i_2.x0(database, new ScheduleSubjectDeleter(this, str), continuation);
    }
}
