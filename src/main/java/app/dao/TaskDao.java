package app.dao;

import c2.z_2;

import com.bravitec.fokus.features.task.Task;

import java.util.List;

import tasks.TaskListItem;

/**
 * insertTask, deleteTask and updateTask take no continuation and return nothing, unlike the query
 * methods and setTaskFinished.
 */
public interface TaskDao {
    z_2 getActiveTasks();

    z_2 getArchivedTasks();

    Object getSubjectIdsByCode(String code, String excludedId, z7.d_2<? super List<String>> continuation);

    Object getTasks(z7.d_2<? super List<Task>> continuation);

    Object getTasksByFilter(TasksByFilterContinuation continuation);

    Object getTasksWithSubjects(z7.d_2<? super List<TaskListItem>> continuation);

    Object setTaskFinished(String taskId, int finished, TaskFinishedContinuation continuation);

    void insertTask(Task task);

    void deleteTask(Task task);

    void updateTask(Task task);
}
