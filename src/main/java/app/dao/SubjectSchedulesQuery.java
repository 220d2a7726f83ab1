/*
 * Runs a prepared query on a SubjectDaoImpl's database and pairs each result row's Subject with
 * that subject's Schedule list. call() reads the cursor twice inside one transaction. The first
 * pass records every subject ID in an ArrayMap with an empty list, and the map is then passed to
 * the DAO's relationship fetch. The second pass builds one SubjectWithSchedules per row from the
 * same map. The statement is not released by call() but by finalize(), so the bound query stays
 * usable across calls.
 */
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
            // Opened after beginTransaction(), so both passes and the relationship fetch read one
            // consistent state.
            Cursor cursor = DBUtil.query(this.dao.__db, statement, true, null);
            try {
                int subjectIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subjectID");
                int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                int instructorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "instructor");
                int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                int isSubjectArchivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSubjectArchived");
                // First pass collects the subject IDs so their schedules can be loaded at once.
                ArrayMap<String, ArrayList<Schedule>> scheduleMap = new ArrayMap<>();
                while (cursor.moveToNext()) {
                    String subjectId = cursor.getString(subjectIDIndex);
                    // A repeated ID keeps its first list, so rows with IDs a, a and b leave two
                    // keys, and both a rows later share one list.
                    if (scheduleMap.getOrDefault(subjectId, null) == null) {
                        scheduleMap.put(subjectId, new ArrayList());
                    }
                }
                // Rewinds to before the first row so that the second loop's moveToNext() starts
                // again at row one.
                cursor.moveToPosition(-1);
                // The map goes to the DAO's relationship fetch before any pair is built, and the
                // second pass then reads its lists from this same map.
                dao.__fetchRelationshipschedulesAssFokusFeaturesScheduleSchedule(scheduleMap);
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    Subject subject = null;
                    // A Subject is built unless all six columns are NULL, in which case the pair
                    // carries a null subject.
                    if (!(cursor.isNull(subjectIDIndex) && cursor.isNull(codeIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(instructorIndex) && cursor.isNull(tagIndex) && cursor.isNull(isSubjectArchivedIndex))) {
                        // The tag integer is converted by SubjectTagConverter, and
                        // isSubjectArchived is true for any nonzero value.
                        subject = new Subject(cursor.isNull(subjectIDIndex) ? null : cursor.getString(subjectIDIndex), cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.isNull(instructorIndex) ? null : cursor.getString(instructorIndex), SubjectTagConverter.toSubjectTag(cursor.getInt(tagIndex)), cursor.getInt(isSubjectArchivedIndex) != 0);
                    }
                    // A missing key yields a new empty list, so every pair gets a non-null
                    // schedule list.
                    ArrayList<Schedule> schedules = scheduleMap.getOrDefault(cursor.getString(subjectIDIndex), null);
                    arrayList.add(new SubjectWithSchedules(subject, schedules == null ? new ArrayList<>() : schedules));
                }
                this.dao.__db.setTransactionSuccessful();
                return arrayList;
            } finally {
                // Closed before the outer finally calls endTransaction().
                cursor.close();
            }
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
