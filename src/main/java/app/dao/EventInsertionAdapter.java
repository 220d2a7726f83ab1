/*
 * Writes one Event as a row of the events table, replacing any row it conflicts with. Text fields
 * bind as strings or NULL, the two flags as 1 or 0, and both dates as the text DateConverter
 * produces, which is the form the readers in EventDaoImpl and the two callables pass back to
 * DateConverter.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravitec.fokus.features.event.Event;

import converter.DateConverter;

/**
 * Binds an Event to the nine placeholders of the INSERT in createQuery(). Indices 1 to 9 follow that SQL's
 * column order, so adding or reordering a column there must be matched here.
 */
public final class EventInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        Event event = (Event) entity;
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

        // A true flag binds 1 and false binds 0; readers treat any nonzero value as true.
        statement.bindLong(6, ((long) ((event.isImportant) ? 1 : 0)));
        statement.bindLong(7, ((long) ((event.isEventArchived) ? 1 : 0)));

        // A null result from DateConverter binds NULL rather than text, and readers hand that null
        // back to DateConverter.toZonedDateTime.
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
    }

    public EventInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes SQLite delete a row that conflicts on a uniqueness constraint before
        // inserting this one, so the insert succeeds instead of failing.
        return "INSERT OR REPLACE INTO `events` (`eventID`,`name`,`notes`,`location`,`subject`,`isImportant`,`isEventArchived`,`schedule`,`dateAdded`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
