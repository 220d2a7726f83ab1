/*
 * Supplies Room with the schedules insert statement and binds one Schedule's fields into it.
 * ScheduleDaoImpl.insertSchedules calls bind and then executeInsert for each element on a single
 * acquired statement.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravitec.fokus.features.schedule.Schedule;

import java.time.format.DateTimeFormatter;

/**
 * Binds one Schedule to the seven ? of createQuery(); index n is the nth column listed there, so both must
 * change together.
 */
public final class ScheduleInsertAdapter extends EntityInsertionAdapter {
    public ScheduleInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Schedule schedule = (Schedule) entity;
        String scheduleId = schedule.scheduleId;
        if (scheduleId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, scheduleId);
        }
        String classroom = schedule.classroom;
        if (classroom == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, classroom);
        }
        // Both ints are bound as longs without change; for example, a daysOfWeek of 5 binds as 5.
        statement.bindLong(3, schedule.daysOfWeek);
        statement.bindLong(4, schedule.weeksOfMonth);
        // Times are stored as ISO local time text; for example, 09:30 is written as "09:30:00" and
        // 09:30:15.5 as "09:30:15.5".
        String startTime = DateTimeFormatter.ISO_LOCAL_TIME.format(schedule.startTime);
        if (startTime == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, startTime);
        }
        String endTime = DateTimeFormatter.ISO_LOCAL_TIME.format(schedule.endTime);
        if (endTime == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, endTime);
        }
        String subject = schedule.subject;
        if (subject == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, subject);
        }
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row whose key conflicts with a stored one replaces it instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `schedules` (`scheduleID`,`classroom`,`daysOfWeek`,`weeksOfMonth`,`startTime`,`endTime`,`subject`) VALUES (?,?,?,?,?,?,?)";
    }
}
