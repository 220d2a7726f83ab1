/*
 * Writes every column of a Task back to the row with its taskID. The helpers bindColumns and
 * bindText are shared with TaskInsertionAdapter, TaskDeletionAdapter and TaskDaoImpl, so changing
 * the column order here changes all of them.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravitec.fokus.features.task.Task;

import converter.DateConverter;

/**
 * Binds the ten placeholders of the UPDATE in createQuery(). Indices 1 to 9 are the SET values in column
 * order, and 10 is the WHERE key.
 */
public final class TaskUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        Task task = (Task) entity;
        bindColumns(statement, task);
        // Both the SET value at 1 and the key at 10 come from taskID, so a task's id is never
        // changed by an update.
        bindText(statement, 10, task.taskID);
    }

    /** Binds the nine columns of a task at 1 to 9, in the table's column order. */
    static void bindColumns(SupportSQLiteStatement statement, Task task) {
        bindText(statement, 1, task.taskID);
        bindText(statement, 2, task.name);
        bindText(statement, 3, task.notes);
        bindText(statement, 4, task.subject);
        // Booleans are stored as 1 or 0. The readers treat any nonzero value as true.
        statement.bindLong(5, task.isImportant ? 1L : 0L);
        bindText(statement, 6, DateConverter.fromZonedDateTime(task.dueDate));
        statement.bindLong(7, task.isFinished ? 1L : 0L);
        statement.bindLong(8, task.isTaskArchived ? 1L : 0L);
        bindText(statement, 9, DateConverter.fromZonedDateTime(task.dateAdded));
    }

    /** Binds the text, or NULL when there is none. */
    public static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public TaskUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT stops this one statement on a constraint conflict. The surrounding transaction
        // in TaskDaoImpl then rolls back, because setTransactionSuccessful is never reached.
        return "UPDATE OR ABORT `tasks` SET `taskID` = ?,`name` = ?,`notes` = ?,`subject` = ?,`isImportant` = ?,`dueDate` = ?,`isFinished` = ?,`isTaskArchived` = ?,`dateAdded` = ? WHERE `taskID` = ?";
    }
}
