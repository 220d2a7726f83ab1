/*
 * Implements ScheduleDao on a Room database, with both reads sharing the same column-by-name
 * mapping from schedules rows to Schedule objects. A read acquires a RoomSQLiteQuery and wraps the
 * cursor work in a Callable. It then passes that Callable, a new CancellationSignal and the
 * caller's continuation to i_2.w0 and returns its result unchanged. Inserts run synchronously on
 * the caller's thread inside a transaction through ScheduleInsertAdapter. Deletes are packaged as
 * a ScheduleSubjectDeleter passed to i_2.x0. The database and both adapters are set once in the
 * constructor and shared by every call.
 */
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

public final class ScheduleDaoImpl implements ScheduleDao {
    /**
     * Shared by every read, the insert transaction and ScheduleSubjectDeleter, which reaches it
     * through this field.
     */
    public final RoomDatabase database;
    /**
     * One adapter reused by all insertSchedules calls; each call acquires its statement and
     * releases it before returning.
     */
    public final ScheduleInsertAdapter insertAdapter;
    /**
     * Used by ScheduleSubjectDeleter rather than by any method of this class.
     */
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
        // The SQL has no placeholders, so the argument count is 0 and nothing is bound.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM schedules", 0);
        final CancellationSignal signal = new CancellationSignal();
        // The statement is released in this callable's finally, so one run of call() both consumes
        // and frees the query.
        final Callable<List<Schedule>> callable = new Callable<List<Schedule>>() {
            @Override
            public final List<Schedule> call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                ArrayList list;
                try {
                    // Column positions are resolved by name once per run; a missing column throws
                    // before the loop and still reaches the finally.
                    int scheduleIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleID");
                    int classroomIndex = CursorUtil.getColumnIndexOrThrow(cursor, "classroom");
                    int daysOfWeekIndex = CursorUtil.getColumnIndexOrThrow(cursor, "daysOfWeek");
                    int weeksOfMonthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weeksOfMonth");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    int subjectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
                    // Presized to the row count; an empty table gives an empty list.
                    list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String scheduleId = cursor.isNull(scheduleIDIndex) ? null : cursor.getString(scheduleIDIndex);
                        String classroom = cursor.isNull(classroomIndex) ? null : cursor.getString(classroomIndex);
                        // Both ints go into Schedule exactly as stored, with no conversion.
                        int daysOfWeek = cursor.getInt(daysOfWeekIndex);
                        int weeksOfMonth = cursor.getInt(weeksOfMonthIndex);
                        // Each time column's text, or null for a NULL column, goes through
                        // DateConverter.toLocalTime, while the subject stays text.
                        list.add(new Schedule(scheduleId, classroom, daysOfWeek, weeksOfMonth,
                                DateConverter.toLocalTime(cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex)),
                                DateConverter.toLocalTime(cursor.isNull(endTimeIndex) ? null : cursor.getString(endTimeIndex)),
                                cursor.isNull(subjectIndex) ? null : cursor.getString(subjectIndex)));
                    }
                } finally {
                    // The cursor closes first and the pooled query is released after it, even if a
                    // column lookup or mapping throws.
                    cursor.close();
                    statement.release();
                }
                return list;
            }
        };
        // The signal made above is passed along with the callable, and whatever i_2.w0 returns is
        // returned as-is.
        return i_2.w0(database, signal, callable, continuation);
    }

    @Override
    public final Object getSchedulesBySubject(String subject, Continuation<? super List<Schedule>> continuation) {
        // One placeholder, so the argument count is 1, and it is bound here before the callable is
        // built.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM schedules WHERE subject = ?", 1);
        // A null subject takes the bindNull branch, so bindString is only ever given a non-null string.
        if (subject == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, subject);
        }
        final CancellationSignal signal = new CancellationSignal();
        // Same row mapping as getAllSchedules; with a null subject the WHERE becomes subject =
        // NULL, which SQL never treats as true, so the list comes back empty.
        final Callable<List<Schedule>> callable = new Callable<List<Schedule>>() {
            @Override
            public final List<Schedule> call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                ArrayList list;
                try {
                    int scheduleIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleID");
                    int classroomIndex = CursorUtil.getColumnIndexOrThrow(cursor, "classroom");
                    int daysOfWeekIndex = CursorUtil.getColumnIndexOrThrow(cursor, "daysOfWeek");
                    int weeksOfMonthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weeksOfMonth");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    int subjectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
                    list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String scheduleId = cursor.isNull(scheduleIDIndex) ? null : cursor.getString(scheduleIDIndex);
                        String classroom = cursor.isNull(classroomIndex) ? null : cursor.getString(classroomIndex);
                        int daysOfWeek = cursor.getInt(daysOfWeekIndex);
                        int weeksOfMonth = cursor.getInt(weeksOfMonthIndex);
                        list.add(new Schedule(scheduleId, classroom, daysOfWeek, weeksOfMonth,
                                DateConverter.toLocalTime(cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex)),
                                DateConverter.toLocalTime(cursor.isNull(endTimeIndex) ? null : cursor.getString(endTimeIndex)),
                                cursor.isNull(subjectIndex) ? null : cursor.getString(subjectIndex)));
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                return list;
            }
        };
        // As in getAllSchedules, the result of i_2.w0 is returned unchanged.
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
            // Acquired once inside the transaction and reused for every element, so all rows share
            // one compiled statement.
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
    public final Object deleteBySubject(String subject, UpdateSubjectContinuation continuation) {
        // The subject is captured in a new ScheduleSubjectDeleter, which i_2.x0 receives together
        // with the database and the continuation.
        return i_2.x0(database, new ScheduleSubjectDeleter(this, subject), continuation);
    }
}
