package app.dao;

import com.bravitec.fokus.features.task.Task;

/** Binds a Task to the nine placeholders of the INSERT in b(), in its column order. */
public final class TaskInsertionAdapter extends c2.l_2 {
    @Override
    public void d(g2.f_2 statement, Object entity) {
        TaskUpdateAdapter.bindColumns(statement, (Task) entity);
    }

    public TaskInsertionAdapter(c2.w_2 database) {
        super(database);
    }

    @Override
    public String b() {
        return "INSERT OR REPLACE INTO `tasks` (`taskID`,`name`,`notes`,`subject`,`isImportant`,`dueDate`,`isFinished`,`isTaskArchived`,`dateAdded`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
