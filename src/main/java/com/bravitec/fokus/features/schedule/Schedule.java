/*
 * Holds one schedule row with value equality over all seven fields.
 */
package com.bravitec.fokus.features.schedule;

import java.time.LocalTime;
import java.util.Objects;

/** A row of the schedules table: when and where a subject's class meets. */
public class Schedule {
    public String scheduleId;
    public String classroom;
    /**
     * One bit per weekday, Monday the lowest; ClassNotificationScheduler tests it against today's
     * bit.
     */
    public int daysOfWeek;
    public int weeksOfMonth;
    /**
     * ClassNotificationScheduler skips a schedule whose start is null.
     */
    public LocalTime startTime;
    public LocalTime endTime;
    /**
     * The owning subject's id; the importer sets it to the imported subjectID.
     */
    public String subject;

    public Schedule(String scheduleId, String classroom, int daysOfWeek, int weeksOfMonth, LocalTime startTime, LocalTime endTime, String subject) {
        this.scheduleId = scheduleId;
        this.classroom = classroom;
        this.daysOfWeek = daysOfWeek;
        this.weeksOfMonth = weeksOfMonth;
        this.startTime = startTime;
        this.endTime = endTime;
        this.subject = subject;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof makes null and other types unequal.
        if (!(other instanceof Schedule)) {
            return false;
        }
        Schedule schedule = (Schedule) other;
        // The day and week masks are compared as ints, the times with LocalTime.equals; a null on
        // both sides counts as equal.
        return Objects.equals(scheduleId, schedule.scheduleId) && Objects.equals(classroom, schedule.classroom)
                && daysOfWeek == schedule.daysOfWeek && weeksOfMonth == schedule.weeksOfMonth
                && Objects.equals(startTime, schedule.startTime) && Objects.equals(endTime, schedule.endTime)
                && Objects.equals(subject, schedule.subject);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares.
        return Objects.hash(scheduleId, classroom, daysOfWeek, weeksOfMonth, startTime, endTime, subject);
    }
}
