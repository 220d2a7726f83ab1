package app.dao;

import com.bravitec.fokus.features.task.Task;

import converter.DateConverter;

/**
 * Binds the ten placeholders of the UPDATE in b(). Indices 1 to 9 are the SET values in column
 * order, and 10 is the WHERE key.
 */
public final class TaskUpdateAdapter extends c2.l_2 {
    @Override
    public void d(g2.f_2 statement, Object entity) {
        Task task = (Task) entity;
        bindColumns(statement, task);
        bindText(statement, 10, task.taskID);
    }

    /** Binds the nine columns of a task at 1 to 9, in the table's column order. */
    static void bindColumns(g2.f_2 statement, Task task) {
        bindText(statement, 1, task.taskID);
        bindText(statement, 2, task.name);
        bindText(statement, 3, task.notes);
        bindText(statement, 4, task.subject);
        statement.J(5, task.isImportant ? 1L : 0L);
        bindText(statement, 6, DateConverter.fromZonedDateTime(task.dueDate));
        statement.J(7, task.isFinished ? 1L : 0L);
        statement.J(8, task.isTaskArchived ? 1L : 0L);
        bindText(statement, 9, DateConverter.fromZonedDateTime(task.dateAdded));
    }

    /** Binds the text, or NULL when there is none. */
    public static void bindText(g2.f_2 statement, int index, String value) {
        if (value == null) {
            statement.u(index);
        } else {
            statement.R(value, index);
        }
    }

    public TaskUpdateAdapter(c2.w_2 database) {
        super(database);
    }

    @Override
    public String b() {
        return "UPDATE OR ABORT `tasks` SET `taskID` = ?,`name` = ?,`notes` = ?,`subject` = ?,`isImportant` = ?,`dueDate` = ?,`isFinished` = ?,`isTaskArchived` = ?,`dateAdded` = ? WHERE `taskID` = ?";
    }
}
