/*
 * Gives the app its task reads and writes by forwarding each call to TaskDao, with a newly made
 * continuation object from app.dao per call. fetchPendingTasks casts the DAO's untyped result to a
 * task list. markTaskFinished sets one task's finished value by its id.
 */
package app.repository;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.WorkManager;

import app.backup.PreferenceManager;
import app.dao.TaskDao;
import app.dao.TaskFinishedContinuation;
import app.dao.TasksByFilterContinuation;

import com.bravitec.fokus.features.task.Task;

import dao.AttachmentDao;

import java.util.List;

/** Tasks and their attachments, over TaskDao and AttachmentDao. */
public final class TaskRepository {
    public final Context context;
    public final TaskDao taskDao;
    public final AttachmentDao attachmentDao;
    public final PreferenceManager preferenceManager;
    public final WorkManager workManager;
    public final NotificationManager notificationManager;

    public TaskRepository(Context context, TaskDao taskDao, AttachmentDao attachmentDao, PreferenceManager preferenceManager,
            WorkManager workManager, NotificationManager notificationManager) {
        this.context = context;
        this.taskDao = taskDao;
        this.attachmentDao = attachmentDao;
        this.preferenceManager = preferenceManager;
        this.workManager = workManager;
        this.notificationManager = notificationManager;
    }

    /** The tasks still to do: not finished and not archived. */
    @SuppressWarnings("unchecked")
    public List<Task> fetchPendingTasks() {
        // Unchecked cast: the element type rests on what getTasksByFilter returns for this
        // continuation.
        return (List<Task>) taskDao.getTasksByFilter(new TasksByFilterContinuation());
    }

    public void markTaskFinished(String taskId) {
        // The finished flag is passed as the int 1, not a boolean. The id is not checked here, so
        // an unknown id is left to the DAO.
        taskDao.setTaskFinished(taskId, 1, new TaskFinishedContinuation());
    }
}
