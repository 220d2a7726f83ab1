package app.dao;

import com.bravitec.fokus.features.task.Task;

public final class TaskDeletionAdapter extends c2.l_2 {
    @Override
    public void d(g2.f_2 statement, Object entity) {
        TaskUpdateAdapter.bindText(statement, 1, ((Task) entity).taskID);
    }

    public TaskDeletionAdapter(c2.w_2 database) {
        super(database);
    }

    @Override
    public String b() {
        return "DELETE FROM `tasks` WHERE `taskID` = ?";
    }
}
