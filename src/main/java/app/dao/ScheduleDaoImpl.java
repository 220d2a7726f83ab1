package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import c2.i_2;
import c2.w_2;
import c2.y_2;

import com.bravitec.fokus.features.schedule.Schedule;

import converter.DateConverter;

import e2.b_2;
import e2.c_2;

import g2.f_2;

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
    public final w_2 database;
    public final ScheduleInsertAdapter insertAdapter;
    public final ScheduleDeleteQuery deleteAdapter;

    public ScheduleDaoImpl(w_2 database) {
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
        final y_2 statement = y_2.h("SELECT * FROM schedules", 0);
        final CancellationSignal signal = new CancellationSignal();
        final Callable<List<Schedule>> callable = new Callable<List<Schedule>>() {
            @Override
            public final List<Schedule> call() {
                // Runs whenever the callable is invoked, not while getAllSchedules itself
                // executes.
                Cursor query = c_2.b(database, statement, false);
                ArrayList list;
                try {
                    int columnIndexOrThrow = b_2.b(query, "scheduleID");
                    int columnIndexOrThrow2 = b_2.b(query, "classroom");
                    int columnIndexOrThrow3 = b_2.b(query, "daysOfWeek");
                    int columnIndexOrThrow4 = b_2.b(query, "weeksOfMonth");
                    int columnIndexOrThrow5 = b_2.b(query, "startTime");
                    int columnIndexOrThrow6 = b_2.b(query, "endTime");
                    int columnIndexOrThrow7 = b_2.b(query, "subject");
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
                    statement.k();
                }
                return list;
            }
        };
        return i_2.w0(database, signal, callable, continuation);
    }

    @Override
    public final Object getSchedulesBySubject(String str, Continuation<? super List<Schedule>> continuation) {
        final y_2 statement = y_2.h("SELECT * FROM schedules WHERE subject = ?", 1);
        // A null subject takes the u branch, so R is only ever given a non-null string.
        if (str == null) {
            statement.u(1);
        } else {
            statement.R(str, 1);
        }
        final CancellationSignal signal = new CancellationSignal();
        final Callable<List<Schedule>> callable = new Callable<List<Schedule>>() {
            @Override
            public final List<Schedule> call() {
                Cursor query = c_2.b(database, statement, false);
                ArrayList list;
                try {
                    int columnIndexOrThrow = b_2.b(query, "scheduleID");
                    int columnIndexOrThrow2 = b_2.b(query, "classroom");
                    int columnIndexOrThrow3 = b_2.b(query, "daysOfWeek");
                    int columnIndexOrThrow4 = b_2.b(query, "weeksOfMonth");
                    int columnIndexOrThrow5 = b_2.b(query, "startTime");
                    int columnIndexOrThrow6 = b_2.b(query, "endTime");
                    int columnIndexOrThrow7 = b_2.b(query, "subject");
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
                    statement.k();
                }
                return list;
            }
        };
        return i_2.w0(database, signal, callable, continuation);
    }

    @Override
    public final void insertSchedules(Schedule... scheduleArr) {
        // n() is reached only when every schedule was processed; j() runs either way, and
        // adapter.c runs before both even if a row throws.
        database.b();
        this.database.c();
        try {
            ScheduleInsertAdapter adapter = insertAdapter;
            f_2 acquire = adapter.a();
            try {
                // d binds one schedule and X then runs it, once per element; an empty array skips
                // the loop but still reaches n(). Repeated keys fall to the adapter's INSERT OR
                // REPLACE.
                for (Schedule schedule : scheduleArr) {
                    adapter.d(acquire, schedule);
                    acquire.X();
                }
            } finally {
                adapter.c(acquire);
            }
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    @Override
    public final Object deleteBySubject(String str, UpdateSubjectContinuation continuation) {
        // This method only passes the subject and continuation on; the deletion itself happens in
        // ScheduleSubjectDeleter.call.
        return i_2.x0(database, new ScheduleSubjectDeleter(this, str), continuation);
    }
}
