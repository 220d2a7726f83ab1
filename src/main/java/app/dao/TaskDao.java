/*
 * Declares the task data operations: two LiveData sources with no arguments, several
 * Continuation-taking lookups plus a finished-flag setter that return Object, and void insert,
 * delete and update calls that each take a Task.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.bravitec.fokus.features.task.Task;

import java.util.List;

import kotlin.coroutines.Continuation;

import tasks.TaskListItem;

public interface TaskDao {
    LiveData getActiveTasks();

    LiveData getArchivedTasks();

    Object getSubjectIdsByCode(String code, String excludedId, Continuation<? super List<String>> continuation);

    Object getTasks(Continuation<? super List<Task>> continuation);

    Object getTasksByFilter(TasksByFilterContinuation continuation);

    Object getTasksWithSubjects(Continuation<? super List<TaskListItem>> continuation);

    Object setTaskFinished(String taskId, int finished, TaskFinishedContinuation continuation);

    void insertTask(Task task);

    void deleteTask(Task task);

    void updateTask(Task task);
}
