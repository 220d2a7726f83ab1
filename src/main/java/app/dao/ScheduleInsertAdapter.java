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
    public final void bind(SupportSQLiteStatement statement, Object schedule) {
        Schedule schedule2 = (Schedule) schedule;
        String str = schedule2.scheduleId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = schedule2.classroom;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        statement.bindLong(3, schedule2.daysOfWeek);
        statement.bindLong(4, schedule2.weeksOfMonth);
        // ISO_LOCAL_TIME writes 09:30 as "09:30:00" and 09:30:15.5 as "09:30:15.5".
        String format = DateTimeFormatter.ISO_LOCAL_TIME.format(schedule2.startTime);
        if (format == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, format);
        }
        String format2 = DateTimeFormatter.ISO_LOCAL_TIME.format(schedule2.endTime);
        if (format2 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, format2);
        }
        String str3 = schedule2.subject;
        if (str3 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str3);
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that clashes on a unique key replace the stored one instead of
        // failing.
        return "INSERT OR REPLACE INTO `schedules` (`scheduleID`,`classroom`,`daysOfWeek`,`weeksOfMonth`,`startTime`,`endTime`,`subject`) VALUES (?,?,?,?,?,?,?)";
    }
}
