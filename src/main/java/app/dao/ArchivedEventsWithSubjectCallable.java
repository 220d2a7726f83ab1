/*
 * Turns each row of a query joining events with subjects into an EventWithSubject, as the
 * computation behind the LiveData that EventDaoImpl.observeArchivedEvents returns. The DAO
 * acquires the query and passes it in, and call() runs it on the DAO's database inside a
 * transaction, building an optional Event and an optional Subject from each row. Room's
 * invalidation tracker calls call() again whenever events or subjects change, so the same
 * statement object is reused on every run; this class releases it only in finalize.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bravitec.fokus.features.event.Event;
import com.bravitec.fokus.features.subject.Subject;

import converter.DateConverter;

import java.time.ZonedDateTime;

import model.EventWithSubject;

import util.SubjectTagConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ArchivedEventsWithSubjectCallable implements Callable<List<EventWithSubject>> {
    public final EventDaoImpl eventDao;
    /**
     * Acquired by EventDaoImpl with its SQL and zero bind arguments; call() does not release it,
     * which is what lets the LiveData run call() many times on the same statement.
     */
    public final RoomSQLiteQuery statement;

    public ArchivedEventsWithSubjectCallable(EventDaoImpl eventDao, RoomSQLiteQuery statement) {
        super();
        this.eventDao = eventDao;
        this.statement = statement;
    }

    // Releases the query once the observer is collected
    @Override
    public void finalize() {
        this.statement.release();
    }

    /**
     * Returns one EventWithSubject per cursor row, in the order the SQL gives; an empty result
     * gives an empty list, not null.
     */
    @Override
    public List<EventWithSubject> call() throws Exception {
        // The read and the row mapping share one transaction, so both tables are read within it;
        // it is marked successful only after every row has mapped.
        this.eventDao.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.eventDao.database, statement, false, null);
            try {
                // Each index is looked up once, before the loop; getColumnIndexOrThrow throws if a
                // name is absent, so renaming a column in either table fails here rather than
                // yielding nulls.
                int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventID");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                int subjectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
                int isImportantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isImportant");
                int isArchivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEventArchived");
                int scheduleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schedule");
                int dateAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded");
                int subjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subjectID");
                int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                int instructorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "instructor");
                int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                int isSubjectArchivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSubjectArchived");
                int count = cursor.getCount();

                ArrayList list = new ArrayList<>(count);
                while (cursor.moveToNext()) {
                    Event event;
                    // The event is null only when all nine event columns are NULL; a single
                    // non-null event column is enough to build an Event, with the other text
                    // fields left null.
                    if (cursor.isNull(eventIdIndex)
                            && cursor.isNull(nameIndex)
                            && cursor.isNull(notesIndex)
                            && cursor.isNull(locationIndex)
                            && cursor.isNull(subjectIndex)
                            && cursor.isNull(isImportantIndex)
                            && cursor.isNull(isArchivedIndex)
                            && cursor.isNull(scheduleIndex)
                            && cursor.isNull(dateAddedIndex)) {
                        event = null;
                    } else {
                        String eventId = cursor.isNull(eventIdIndex) ? null : cursor.getString(eventIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                        String location = cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex);
                        String subjectId = cursor.isNull(subjectIndex) ? null : cursor.getString(subjectIndex);
                        // Flags are stored as integers and any nonzero value reads as true, e.g. 1
                        // gives true and 0 gives false; these columns are read without a NULL
                        // check.
                        boolean isImportant = cursor.getInt(isImportantIndex) != 0;
                        boolean isArchived = cursor.getInt(isArchivedIndex) != 0;

                        String scheduleValue = cursor.isNull(scheduleIndex) ? null : cursor.getString(scheduleIndex);
                        ZonedDateTime schedule = DateConverter.toZonedDateTime(scheduleValue);
                        String dateAddedValue = cursor.isNull(dateAddedIndex) ? null : cursor.getString(dateAddedIndex);
                        ZonedDateTime dateAdded = DateConverter.toZonedDateTime(dateAddedValue);
                        event = new Event(eventId, name, notes, location, subjectId, isImportant, isArchived, schedule, dateAdded);
                    }

                    Subject subject = null;
                    // A Subject is built when at least one of the six subject columns is non-null.
                    // With the LEFT JOIN, an event whose subject is NULL or matches no subjectID
                    // gets all six subject columns NULL, so subject stays null and the event is
                    // returned alone.
                    if (!cursor.isNull(subjectIdIndex)
                            || !cursor.isNull(codeIndex)
                            || !cursor.isNull(descriptionIndex)
                            || !cursor.isNull(instructorIndex)
                            || !cursor.isNull(tagIndex)
                            || !cursor.isNull(isSubjectArchivedIndex)) {
                        String subjectId = cursor.isNull(subjectIdIndex) ? null : cursor.getString(subjectIdIndex);
                        String code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String instructor = cursor.isNull(instructorIndex) ? null : cursor.getString(instructorIndex);
                        // The tag is stored as an integer, read with getInt and no NULL check, and
                        // turned into a Subject.SubjectTag by SubjectTagConverter.
                        Subject.SubjectTag tag = SubjectTagConverter.toSubjectTag(cursor.getInt(tagIndex));
                        boolean isSubjectArchived = cursor.getInt(isSubjectArchivedIndex) != 0;
                        Subject newSubject = new Subject(subjectId, code, description, instructor, tag, isSubjectArchived);
                        subject = newSubject;
                    }

                    EventWithSubject item = new EventWithSubject(event, subject);
                    list.add(item);
                }

                // Reached only once the whole list is built; an exception before this line leaves
                // the transaction unmarked, so endTransaction rolls it back.
                eventDao.database.setTransactionSuccessful();
                return list;
            } finally {
                // The inner finally closes the cursor before the outer finally ends the
                // transaction, on both the normal and the exception path.
                cursor.close();
            }
        } finally {
            this.eventDao.database.endTransaction();
        }
    }
}
