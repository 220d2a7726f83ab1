/*
 * Overwrites every column of one events row with an Event's values, finding the row by that
 * event's eventID. Values bind as in EventInsertionAdapter: strings or NULL, flags as 1 or 0,
 * dates as DateConverter text.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravitec.fokus.features.event.Event;

import converter.DateConverter;

/**
 * Binds the ten placeholders of the UPDATE in createQuery(). Indices 1 to 9 are the SET values in column
 * order, and 10 is the WHERE key.
 */
public final class EventUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        Event event = (Event) entity;
        // eventID is bound both here as a SET value and at index 10 as the key, so the matched row
        // keeps the same key.
        if (event.eventID == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, event.eventID);
        }

        if (event.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, event.name);
        }

        if (event.notes == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, event.notes);
        }

        if (event.location == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, event.location);
        }

        if (event.subject == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, event.subject);
        }

        // true binds 1 and false binds 0, matching how the readers decode the flags.
        statement.bindLong(6, ((long) ((event.isImportant) ? 1 : 0)));
        statement.bindLong(7, ((long) ((event.isEventArchived) ? 1 : 0)));

        String schedule = DateConverter.fromZonedDateTime(event.schedule);
        if (schedule == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, schedule);
        }

        String dateAdded = DateConverter.fromZonedDateTime(event.dateAdded);
        if (dateAdded == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, dateAdded);
        }

        // Key for the WHERE clause
        if (event.eventID == null) {
            // A null eventID makes the WHERE test compare with NULL, which is never true, so no
            // row is updated.
            statement.bindNull(10);
        } else {
            statement.bindString(10, event.eventID);
        }
    }

    public EventUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT: if the update breaks a constraint, this statement's changes are undone and an
        // exception is raised, so updateEvent ends its transaction without marking it successful.
        return "UPDATE OR ABORT `events` SET `eventID` = ?,`name` = ?,`notes` = ?,`location` = ?,`subject` = ?,`isImportant` = ?,`isEventArchived` = ?,`schedule` = ?,`dateAdded` = ? WHERE `eventID` = ?";
    }
}
