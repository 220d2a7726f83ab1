/*
 * Reads and writes subject rows through Room, pairing subjects with their schedules where asked.
 * Reads acquire a RoomSQLiteQuery and either give a compute object to the invalidation tracker's
 * LiveData, which watches the schedules and subjects tables, or wrap a Callable that opens a
 * cursor and maps its rows. Writes wrap one of the separate insert, update or delete callables,
 * and those callables reach back into this object's database and adapter fields. The schedule
 * pairing takes two steps: the subject cursor is scanned once to collect ids, then a batched IN
 * query fills a list for each id before the rows are built.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.bravitec.fokus.features.schedule.Schedule;
import com.bravitec.fokus.features.subject.Subject;

import converter.DateConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import relation.SubjectWithSchedules;

import util.SubjectTagConverter;

public final class SubjectDaoImpl implements SubjectDao {
    /**
     * Shared with the insert, update and delete callables, which begin and end their transactions
     * on it directly.
     */
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every delete callable; the insert and update
     * adapters below follow the same pattern.
     */
    public final SubjectDeleteAdapter __deleteAdapterOfSubject;
    public final SubjectInsertAdapter __insertAdapterOfSubject;
    public final SubjectUpdateAdapter __updateAdapterOfSubject;

    /**
     * All three adapters are bound to the same database passed here, so reads and writes go
     * through one RoomDatabase.
     */
    public SubjectDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfSubject = new SubjectInsertAdapter(database);
        this.__deleteAdapterOfSubject = new SubjectDeleteAdapter(database);
        this.__updateAdapterOfSubject = new SubjectUpdateAdapter(database);
    }

    @Override
    public LiveData getSubjectsFlow() {
        // Keeps only rows whose archived flag is 0, sorted by code. The LiveData recomputes when
        // either listed table changes, and the true argument asks the tracker to run the compute
        // inside a transaction.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM subjects WHERE isSubjectArchived = 0 ORDER BY code ASC", 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"schedules", "subjects"}, true, new SubjectSchedulesQuery(this, query));
    }

    @Override
    public LiveData getSubjectsWithSchedulesFlow() {
        // Same shape as the query above, but keeps rows whose archived flag is 1 and uses a
        // different compute object.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM subjects WHERE isSubjectArchived = 1 ORDER BY code ASC", 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"schedules", "subjects"}, true, new SubjectSchedulesTransactionQuery(this, query));
    }

    @Override
    public Object getSubjectSchedules(Continuation<? super List<SubjectWithSchedules>> continuation) {
        // No WHERE clause, so every subject is returned with its schedules, whether archived or
        // not.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM subjects", 0);
        return c2.i_2.w0(this.__db, new CancellationSignal(), new Callable<List<SubjectWithSchedules>>() {
            @Override
            public List<SubjectWithSchedules> call() {
                Subject subject;
                Cursor cursor = DBUtil.query(__db, query, true, null);
                try {
                    int subjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subjectID");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int instructorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "instructor");
                    int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                    int isArchivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSubjectArchived");
                    // First pass: one entry per distinct subjectID, each holding an empty list
                    // that the schedule fetch appends to. The getOrDefault check stops a repeated
                    // id from replacing a list already stored.
                    ArrayMap<String, ArrayList<Schedule>> schedulesBySubject = new ArrayMap<>();
                    while (cursor.moveToNext()) {
                        String key = cursor.getString(subjectIdIndex);
                        if (schedulesBySubject.getOrDefault(key, null) == null) {
                            schedulesBySubject.put(key, new ArrayList<>());
                        }
                    }
                    // Rewinds to before the first row so that the second loop's moveToNext starts
                    // at row 0 again. Without this the second loop would see no rows.
                    cursor.moveToPosition(-1);
                    // Must run between the two passes, because the lists it fills are the same
                    // objects that are later placed into each SubjectWithSchedules.
                    __fetchRelationshipschedulesAssFokusFeaturesScheduleSchedule(schedulesBySubject);
                    ArrayList<SubjectWithSchedules> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The Subject is null only when all six columns are null. A row with even
                        // one non-null column still yields a Subject with nulls in its other
                        // fields.
                        if (cursor.isNull(subjectIdIndex) && cursor.isNull(codeIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(instructorIndex) && cursor.isNull(tagIndex) && cursor.isNull(isArchivedIndex)) {
                            subject = null;
                        } else {
                            // The tag integer goes through SubjectTagConverter, and any non-zero
                            // archived value reads as true, so a stored 1 gives true.
                            subject = new Subject(cursor.isNull(subjectIdIndex) ? null : cursor.getString(subjectIdIndex), cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.isNull(instructorIndex) ? null : cursor.getString(instructorIndex), SubjectTagConverter.toSubjectTag(cursor.getInt(tagIndex)), cursor.getInt(isArchivedIndex) != 0);
                        }
                        // Falls back to a new empty list when the id has no entry, so every result
                        // item carries a non-null list.
                        ArrayList<Schedule> schedules = schedulesBySubject.getOrDefault(cursor.getString(subjectIdIndex), null);
                        if (schedules == null) {
                            schedules = new ArrayList<>();
                        }
                        result.add(new SubjectWithSchedules(subject, schedules));
                    }
                    // The cursor is closed and release() is called on both the normal path and the
                    // throwing path. Any new exit path must do the same.
                    cursor.close();
                    query.release();
                    return result;
                } catch (Throwable throwable) {
                    cursor.close();
                    query.release();
                    throw throwable;
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllSubjects(Continuation<? super List<Subject>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM subjects", 0);
        return c2.i_2.w0(this.__db, new CancellationSignal(), new Callable<List<Subject>>() {
            @Override
            public List<Subject> call() {
                // A single pass with no relation lookup. Unlike getSubjectSchedules, a Subject is
                // built even when every column in the row is null.
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    int subjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subjectID");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int instructorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "instructor");
                    int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                    int isArchivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSubjectArchived");
                    ArrayList<Subject> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Subject.SubjectTag tag = SubjectTagConverter.toSubjectTag(cursor.getInt(tagIndex));
                        result.add(new Subject(cursor.isNull(subjectIdIndex) ? null : cursor.getString(subjectIdIndex), cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.isNull(instructorIndex) ? null : cursor.getString(instructorIndex), tag, cursor.getInt(isArchivedIndex) != 0));
                    }
                    cursor.close();
                    query.release();
                    return result;
                } catch (Throwable throwable) {
                    cursor.close();
                    query.release();
                    throw throwable;
                }
            }
        }, continuation);
    }

    @Override
    public Object searchSubjectCodes(String code, String subjectId, Continuation<? super List<String>> continuation) {
        // COLLATE NOCASE makes the code match ignore ASCII case, so "cs101" matches a stored
        // "CS101". The second condition keeps the subject with the given id out of its own result.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT subjectID FROM subjects WHERE code = ? COLLATE NOCASE AND subjectID != ?", 2);
        // A null argument binds SQL NULL, and a comparison with NULL is never true, so a null code
        // or a null id makes the list empty.
        if (code == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, code);
        }
        if (subjectId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, subjectId);
        }
        return c2.i_2.w0(this.__db, new CancellationSignal(), new Callable<List<String>>() {
            @Override
            public List<String> call() {
                Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    ArrayList<String> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Column 0 is the only selected column, subjectID.
                        result.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return result;
                } finally {
                    // Releasing in finally covers both the normal and the throwing exit, so this
                    // statement serves exactly one call.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertSubject(final Subject subject, UpdateSubjectContinuation continuation) {
        // Each write builds a new callable that opens and closes its own transaction, and passes
        // it on with the continuation. The return value is whatever that call returns.
        return c2.i_2.x0(this.__db, new InsertSubjectCallable(this, subject), continuation);
    }

    @Override
    public Object updateSubject(final Subject subject, ContinuationImpl continuation) {
        return c2.i_2.x0(this.__db, new UpdateSubjectCallable(this, subject), continuation);
    }

    @Override
    public Object deleteSubject(final Subject subject, DeleteSubjectContinuation continuation) {
        return c2.i_2.x0(this.__db, new DeleteSubjectCallable(this, subject), continuation);
    }

    /**
     * Fills each list in the map with the schedules whose subject column equals that list's key.
     * On an empty map it returns at once, so no query with an empty IN list is ever built.
     */
    public void __fetchRelationshipschedulesAssFokusFeaturesScheduleSchedule(ArrayMap<String, ArrayList<Schedule>> schedulesBySubject) {
        Set<String> keySet = schedulesBySubject.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // More than 999 keys are fetched in batches of 999
        if (schedulesBySubject.size() > 999) {
            // Each batch holds the same list objects as the full map, so schedules added through a
            // batch land in the caller's lists. With 2,500 keys the recursion runs on batches of
            // 999, 999 and 502, and no single query binds more than 999 parameters.
            ArrayMap<String, ArrayList<Schedule>> batch = new ArrayMap<>(999);
            int count = schedulesBySubject.size();
            int index = 0;
            int batchSize = 0;
            while (index < count) {
                batch.put(schedulesBySubject.keyAt(index), schedulesBySubject.valueAt(index));
                batchSize++;
                index++;
                if (batchSize == 999) {
                    __fetchRelationshipschedulesAssFokusFeaturesScheduleSchedule(batch);
                    batch = new ArrayMap<>(999);
                    batchSize = 0;
                }
            }
            // Sends the last partial batch. When the key count is an exact multiple of 999, the
            // loop has already sent everything and batchSize is 0.
            if (batchSize > 0) {
                __fetchRelationshipschedulesAssFokusFeaturesScheduleSchedule(batch);
                return;
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `scheduleID`,`classroom`,`daysOfWeek`,`weeksOfMonth`,`startTime`,`endTime`,`subject` FROM `schedules` WHERE `subject` IN (");
        int size = keySet.size();
        // Appends one comma-separated ? per key, so three keys give IN (?,?,?). These are bound
        // below starting at index 1.
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size + 0);
        Iterator<String> iterator = keySet.iterator();
        int argIndex = 1;
        while (iterator.hasNext()) {
            String key = iterator.next();
            // A null key binds NULL, which IN never matches, so that key gets no schedules.
            if (key == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int subjectIndex = CursorUtil.getColumnIndex(cursor, "subject");
            // Without a subject column no row can be matched to a list, so the lists are left as
            // they are. The finally still closes the cursor.
            if (subjectIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // Rows whose subject has no key in this map are skipped.
                ArrayList<Schedule> schedules = schedulesBySubject.getOrDefault(cursor.getString(subjectIndex), null);
                if (schedules != null) {
                    // Columns are read by position 0 to 6, in the SELECT order: scheduleID,
                    // classroom, daysOfWeek, weeksOfMonth, startTime, endTime, subject. The two
                    // times are read as strings and converted to LocalTime.
                    schedules.add(new Schedule(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getInt(2), cursor.getInt(3), DateConverter.toLocalTime(cursor.isNull(4) ? null : cursor.getString(4)), DateConverter.toLocalTime(cursor.isNull(5) ? null : cursor.getString(5)), cursor.isNull(6) ? null : cursor.getString(6)));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
