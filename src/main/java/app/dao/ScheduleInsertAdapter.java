package app.dao;

import com.bravitec.fokus.features.schedule.Schedule;

import g2.f_2;

import java.time.format.DateTimeFormatter;

/**
 * Binds one Schedule to the seven ? of b(); index n is the nth column listed there, so both must
 * change together.
 */
public final class ScheduleInsertAdapter extends c2.l_2 {
    public ScheduleInsertAdapter(c2.w_2 database) {
        super(database);
    }

    @Override
    public final void d(f_2 statement, Object schedule) {
        Schedule schedule2 = (Schedule) schedule;
        String str = schedule2.scheduleId;
        if (str == null) {
            statement.u(1);
        } else {
            statement.R(str, 1);
        }
        String str2 = schedule2.classroom;
        if (str2 == null) {
            statement.u(2);
        } else {
            statement.R(str2, 2);
        }
        statement.J(3, schedule2.daysOfWeek);
        statement.J(4, schedule2.weeksOfMonth);
        // ISO_LOCAL_TIME writes 09:30 as "09:30:00" and 09:30:15.5 as "09:30:15.5".
        String format = DateTimeFormatter.ISO_LOCAL_TIME.format(schedule2.startTime);
        if (format == null) {
            statement.u(5);
        } else {
            statement.R(format, 5);
        }
        String format2 = DateTimeFormatter.ISO_LOCAL_TIME.format(schedule2.endTime);
        if (format2 == null) {
            statement.u(6);
        } else {
            statement.R(format2, 6);
        }
        String str3 = schedule2.subject;
        if (str3 == null) {
            statement.u(7);
        } else {
            statement.R(str3, 7);
        }
    }

    @Override
    public final String b() {
        // OR REPLACE makes a row that clashes on a unique key replace the stored one instead of
        // failing.
        return "INSERT OR REPLACE INTO `schedules` (`scheduleID`,`classroom`,`daysOfWeek`,`weeksOfMonth`,`startTime`,`endTime`,`subject`) VALUES (?,?,?,?,?,?,?)";
    }
}
