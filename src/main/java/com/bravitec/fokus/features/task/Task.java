/*
 * A mutable task row with value equality over all nine fields, which lets TaskListItem's diffing
 * notice any edit. The due date is optional and is shown through Android's DateUtils.
 */
package com.bravitec.fokus.features.task;

import android.content.Context;
import android.text.format.DateUtils;

import java.time.ZonedDateTime;
import java.util.Objects;

/** A row of the tasks table. */
public class Task {
    public String taskID;
    public String name;
    public String notes;
    public String subject;
    public boolean isImportant;
    public ZonedDateTime dueDate;
    public boolean isFinished;
    public boolean isTaskArchived;
    public ZonedDateTime dateAdded;

    public Task(String taskID, String name, String notes, String subject, boolean isImportant, ZonedDateTime dueDate, boolean isFinished, boolean isTaskArchived, ZonedDateTime dateAdded) {
        this.taskID = taskID;
        this.name = name;
        this.notes = notes;
        this.subject = subject;
        this.isImportant = isImportant;
        this.dueDate = dueDate;
        this.isFinished = isFinished;
        this.isTaskArchived = isTaskArchived;
        this.dateAdded = dateAdded;
    }

    public boolean hasDueDate() {
        // A null due date means the task has none; check this before formatDueDate, which
        // dereferences it.
        return dueDate != null;
    }

    /** The due date and time as the device's locale writes them. */
    public String formatDueDate(Context context) {
        // Reduced to epoch milliseconds, so the stored zone is dropped and the time shows in the
        // device's zone: 09:00+02:00 reads as 07:00 on a UTC device.
        return DateUtils.formatDateTime(context, dueDate.toInstant().toEpochMilli(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Task)) {
            return false;
        }
        Task task = (Task) other;
        // ZonedDateTime equality also compares the zone, so the same instant stored in two zones
        // makes tasks unequal.
        return Objects.equals(taskID, task.taskID) && Objects.equals(name, task.name) && Objects.equals(notes, task.notes)
                && Objects.equals(subject, task.subject) && isImportant == task.isImportant
                && Objects.equals(dueDate, task.dueDate) && isFinished == task.isFinished
                && isTaskArchived == task.isTaskArchived && Objects.equals(dateAdded, task.dateAdded);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals; since they are mutable, changing one while the task is
        // a hash key loses it.
        return Objects.hash(taskID, name, notes, subject, isImportant, dueDate, isFinished, isTaskArchived, dateAdded);
    }
}
