/*
 * Deletes one Task's row, matched by its taskID.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravitec.fokus.features.task.Task;

public final class TaskDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // Only the id is bound. The rest of the Task is ignored.
        TaskUpdateAdapter.bindText(statement, 1, ((Task) entity).taskID);
    }

    public TaskDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `tasks` WHERE `taskID` = ?";
    }
}
