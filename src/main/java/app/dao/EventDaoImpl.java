/*
 * Implements EventDao over a Room database for the events table, with three kinds of access.
 * One-shot reads acquire a query per call and pass the database, a new CancellationSignal, a
 * row-mapping Callable and the caller's Continuation to c2.i_2.w0, returning its result. Observed
 * reads give a query to UnarchivedEventsWithSubjectCallable or ArchivedEventsWithSubjectCallable
 * and wrap it in invalidation-tracker LiveData that reruns after changes to events or subjects.
 * Writes go through the three adapters built in the constructor, each inside its own transaction
 * and off the main thread. All of them share the one database field, which the two callable
 * classes read through their eventDao reference.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bravitec.fokus.features.event.Event;

import converter.DateConverter;

import java.time.ZonedDateTime;

import kotlin.coroutines.Continuation;

import model.EventWithSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class EventDaoImpl implements EventDao {
    /**
     * Public because the two callable classes read it directly as eventDao.database, both to query
     * and to open their transactions.
     */
    public final RoomDatabase database;
    /**
     * The three adapters are created once in the constructor and reused by every write; each holds
     * the SQL from its own createQuery.
     */
    public final EventInsertionAdapter insertionAdapter;
    public final EventDeletionAdapter deletionAdapter;
    public final EventUpdateAdapter updateAdapter;

    @Override
    public Object getAllEvents(Continuation<? super List<Event>> continuation) {
        // A new query is acquired on every call with zero bind arguments, and the Callable below
        // releases it after use.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();

        return c2.i_2.w0(this.database, cancellationSignal, new Callable<List<? extends Event>>() {
            @Override
            public List<Event> call() throws Exception {
                // Unlike the LiveData callables, this read opens no transaction.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventID");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                    int subjectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
                    int isImportantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isImportant");
                    int isArchivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEventArchived");
                    int scheduleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schedule");
                    int dateAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded");

                    // The list is sized from the row count; an empty table gives an empty list.
                    ArrayList list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String eventId = cursor.isNull(eventIdIndex) ? null : cursor.getString(eventIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                        String location = cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex);
                        String subject = cursor.isNull(subjectIndex) ? null : cursor.getString(subjectIndex);
                        boolean isImportant = cursor.getInt(isImportantIndex) != 0;
                        boolean isArchived = cursor.getInt(isArchivedIndex) != 0;

                        String scheduleValue = cursor.isNull(scheduleIndex) ? null : cursor.getString(scheduleIndex);
                        ZonedDateTime schedule = DateConverter.toZonedDateTime(scheduleValue);
                        String dateAddedValue = cursor.isNull(dateAddedIndex) ? null : cursor.getString(dateAddedIndex);
                        ZonedDateTime dateAdded = DateConverter.toZonedDateTime(dateAddedValue);
                        // Every row becomes an Event; there is no all-NULL check here, so no row
                        // is dropped or mapped to null.
                        Event event =
                                new Event(eventId, name, notes, location, subject, isImportant, isArchived, schedule, dateAdded);
                        list.add(event);
                    }
                    return list;

                } finally {
                    cursor.close();
                    // Released after the cursor closes and inside finally, so the query goes back
                    // to Room even when a column lookup or a date conversion throws.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData observeUnarchivedEvents() {
        // The LEFT JOIN keeps events whose subject matches no subjectID, pairing them with a null
        // Subject; only rows with isEventArchived = 0 come back, in ascending order of the stored
        // schedule value.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events LEFT JOIN subjects ON events.subject == subjects.subjectID WHERE isEventArchived = 0 ORDER BY schedule ASC", 0);

        // Both table names are registered so that a change to a subject, not only to an event,
        // reruns the callable and pushes a fresh list; the query is not released here because the
        // callable keeps using it across reruns.
        return this.database.getInvalidationTracker().createLiveData(new String[] { "events", "subjects" }, true, new UnarchivedEventsWithSubjectCallable(EventDaoImpl.this, query));
    }

    @Override
    public LiveData observeArchivedEvents() {
        // Same join and ordering as observeUnarchivedEvents, with the filter flipped to
        // isEventArchived = 1.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events LEFT JOIN subjects ON events.subject == subjects.subjectID WHERE isEventArchived = 1 ORDER BY schedule ASC", 0);

        return this.database.getInvalidationTracker().createLiveData(new String[] { "events", "subjects" }, true, new ArchivedEventsWithSubjectCallable(EventDaoImpl.this, query));
    }

    @Override
    public Object getAllEventItems(Continuation<? super List<EventWithSubject>> continuation) {
        // Same SQL as getAllEvents; only the per-row mapping differs.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();

        return c2.i_2.w0(this.database, cancellationSignal, new Callable<List<? extends EventWithSubject>>() {
            @Override
            public List<EventWithSubject> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventID");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                    int subjectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
                    int isImportantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isImportant");
                    int isArchivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEventArchived");
                    int scheduleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schedule");
                    int dateAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded");

                    ArrayList list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Event event;
                        // Unlike getAllEvents, a row whose nine columns are all NULL yields a null
                        // event, which is still wrapped and added to the list.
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
                            String subject = cursor.isNull(subjectIndex) ? null : cursor.getString(subjectIndex);
                            boolean isImportant = cursor.getInt(isImportantIndex) != 0;
                            boolean isArchived = cursor.getInt(isArchivedIndex) != 0;

                            String scheduleValue = cursor.isNull(scheduleIndex) ? null : cursor.getString(scheduleIndex);
                            ZonedDateTime schedule = DateConverter.toZonedDateTime(scheduleValue);
                            String dateAddedValue = cursor.isNull(dateAddedIndex) ? null : cursor.getString(dateAddedIndex);
                            ZonedDateTime dateAdded = DateConverter.toZonedDateTime(dateAddedValue);
                            event = new Event(eventId, name, notes, location, subject, isImportant, isArchived, schedule, dateAdded);
                        }

                        // This query does not join subjects, so no subject is attached
                        EventWithSubject item = new EventWithSubject(event, null);
                        list.add(item);
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteEvent(Event event) {
        // All three writes follow the same order: assertNotMainThread, then beginTransaction, then the
        // adapter call, then setTransactionSuccessful only if that call returned normally.
        // endTransaction runs in finally on every path, including when the adapter throws.
        database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(event);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertEvent(Event event) {
        database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The adapter's SQL is INSERT OR REPLACE, so an event that conflicts with an existing
            // row on a uniqueness constraint replaces that row instead of failing.
            this.insertionAdapter.insert(event);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateEvent(Event event) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // An event whose eventID matches no row updates nothing, and this call still completes
            // and commits.
            this.updateAdapter.handle(event);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The adapters get the same database this DAO reads from, so writes land in the tables whose
     * invalidation drives the LiveData reruns.
     */
    public EventDaoImpl(RoomDatabase database) {
        super();
        this.database = database;

        this.insertionAdapter = new EventInsertionAdapter(database);
        this.deletionAdapter = new EventDeletionAdapter(database);
        this.updateAdapter = new EventUpdateAdapter(database);
    }
}
