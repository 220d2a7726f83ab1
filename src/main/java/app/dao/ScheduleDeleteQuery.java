/*
 * Supplies Room's shared statement that deletes every schedule row whose subject equals the one
 * bound value.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ScheduleDeleteQuery extends SharedSQLiteStatement {
    public ScheduleDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM schedules WHERE subject = ?";
    }
}
