/*
 * Deletes one events row by key: Room binds the event's eventID as the single placeholder of the
 * DELETE that createQuery returns.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravitec.fokus.features.event.Event;

public final class EventDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // A null eventID binds NULL, and since eventID = NULL is never true in SQL, no row is
        // deleted.
        if (((Event) entity).eventID == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, ((Event) entity).eventID);
        }
    }

    public EventDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `events` WHERE `eventID` = ?";
    }
}
