package app.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bravitec.fokus.features.schedule.Schedule;
import com.bravitec.fokus.features.subject.Subject;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import relation.SubjectWithSchedules;

import util.SubjectTagConverter;

public final class SubjectSchedulesQuery implements Callable {
    public final SubjectDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public SubjectSchedulesQuery(SubjectDaoImpl subjectDaoImpl, RoomSQLiteQuery query) {
        this.dao = subjectDaoImpl;
        statement = query;
    }

    // Releases the query once this callable is no longer reachable.
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final Object call() {
        // The first pass, loadSchedules and the second pass all sit between beginTransaction() and
        // endTransaction(); setTransactionSuccessful() is reached only when every row was mapped.
        this.dao.__db.beginTransaction();
        try {
            Cursor query = DBUtil.query(this.dao.__db, statement, true, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "subjectID");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "code");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "description");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "instructor");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "tag");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isSubjectArchived");
                // First pass collects the subject IDs so their schedules can be loaded at once.
                ArrayMap<String, ArrayList<Schedule>> scheduleMap = new ArrayMap<>();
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
                this.dao.__db.setTransactionSuccessful();
                return arrayList;
            } finally {
                // Closed before the outer finally calls endTransaction().
                query.close();
            }
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
