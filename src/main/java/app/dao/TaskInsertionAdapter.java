/*
 * Inserts a Task. OR REPLACE makes an existing taskID overwrite its row.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravitec.fokus.features.task.Task;

/** Binds a Task to the nine placeholders of the INSERT in createQuery(), in its column order. */
public final class TaskInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // Uses the same nine bindings as the update, so both statements must keep the same column
        // order.
        TaskUpdateAdapter.bindColumns(statement, (Task) entity);
    }

    public TaskInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `tasks` (`taskID`,`name`,`notes`,`subject`,`isImportant`,`dueDate`,`isFinished`,`isTaskArchived`,`dateAdded`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
