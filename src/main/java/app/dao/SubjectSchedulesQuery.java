package app.dao;

import android.database.Cursor;

import c2.y_2;

import com.bravitec.fokus.features.schedule.Schedule;
import com.bravitec.fokus.features.subject.Subject;

import e2.b_2;
import e2.c_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import relation.SubjectWithSchedules;

import util.SubjectTagConverter;

public final class SubjectSchedulesQuery implements Callable {
    public final SubjectDaoImpl dao;
    public final y_2 statement;

    public SubjectSchedulesQuery(SubjectDaoImpl subjectDaoImpl, y_2 query) {
        this.dao = subjectDaoImpl;
        statement = query;
    }

    // Releases the query once this callable is no longer reachable.
    @Override
    public final void finalize() {
        statement.k();
    }

    @Override
    public final Object call() {
        // The first pass, loadSchedules and the second pass all sit between c() and j(); n() is
        // reached only when every row was mapped.
        this.dao.__db.c();
        try {
            Cursor query = c_2.b(this.dao.__db, statement, true);
            try {
                int columnIndexOrThrow = b_2.b(query, "subjectID");
                int columnIndexOrThrow2 = b_2.b(query, "code");
                int columnIndexOrThrow3 = b_2.b(query, "description");
                int columnIndexOrThrow4 = b_2.b(query, "instructor");
                int columnIndexOrThrow5 = b_2.b(query, "tag");
                int columnIndexOrThrow6 = b_2.b(query, "isSubjectArchived");
                // First pass collects the subject IDs so their schedules can be loaded at once.
                o.b_2<String, ArrayList<Schedule>> scheduleMap = new o.b_2<>();
                while (query.moveToNext()) {
                    // Duplicate IDs keep a single list, so rows with the same ID later share one
                    // list instance.
                    String string = query.getString(columnIndexOrThrow);
                    if (scheduleMap.getOrDefault(string, null) == null) {
                        scheduleMap.put(string, new ArrayList());
                    }
                }
                // Rewinds to before the first row; without it the second loop would see no rows.
                query.moveToPosition(-1);
                dao.__fetchRelationshipschedulesAssFokusFeaturesScheduleSchedule(scheduleMap);
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    Subject subject = null;
                    // A Subject is built unless all six columns are NULL, so a row with any value
                    // yields one.
                    if (!(query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6))) {
                        subject = new Subject(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), SubjectTagConverter.toSubjectTag(query.getInt(columnIndexOrThrow5)), query.getInt(columnIndexOrThrow6) != 0);
                    }
                    // An ID absent from the map gets a fresh empty list, so the schedules passed
                    // on are never null.
                    ArrayList<Schedule> orDefault = scheduleMap.getOrDefault(query.getString(columnIndexOrThrow), null);
                    arrayList.add(new SubjectWithSchedules(subject, orDefault == null ? new ArrayList<>() : orDefault));
                }
                this.dao.__db.n();
                return arrayList;
            } finally {
                // Closed before the outer finally calls j().
                query.close();
            }
        } finally {
            this.dao.__db.j();
        }
    }
}
