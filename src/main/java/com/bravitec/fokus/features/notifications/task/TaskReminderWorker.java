/*
 * Runs daily. When the reminder setting is on, it fetches the pending tasks and posts one summary
 * notification: the title carries their count and the text lists their names. It calls
 * NotificationWorker.post directly, so the notification shows right away and is logged like any
 * other.
 */
package com.bravitec.fokus.features.notifications.task;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.backup.PreferenceManager;
import app.repository.LogRepository;
import app.repository.TaskRepository;

import com.bravitec.fokus.R;
import com.bravitec.fokus.features.notifications.NotificationWorker;
import com.bravitec.fokus.features.task.Task;

import java.util.ArrayList;
import java.util.List;

/** When the reminder is turned on and tasks are still to do, posts one notification naming them and records it. */
public final class TaskReminderWorker extends Worker {
    public final TaskRepository taskRepository;
    public final LogRepository logRepository;
    public final PreferenceManager preferenceManager;
    public final NotificationManager notificationManager;

    public TaskReminderWorker(Context context, WorkerParameters parameters, TaskRepository taskRepository, LogRepository logRepository,
            PreferenceManager preferenceManager, NotificationManager notificationManager) {
        super(context, parameters);
        this.taskRepository = taskRepository;
        this.logRepository = logRepository;
        this.preferenceManager = preferenceManager;
        this.notificationManager = notificationManager;
    }

    @Override
    public Result doWork() {
        // When the reminder is off, the worker returns before touching the repository.
        if (!preferenceManager.isEnabled(PreferenceManager.TASK_REMINDER)) {
            return Result.success();
        }
        List<Task> tasks = taskRepository.fetchPendingTasks();
        // With nothing pending, nothing is posted and nothing is logged.
        if (!tasks.isEmpty()) {
            List<String> names = new ArrayList<>();
            for (Task task : tasks) {
                names.add(task.name);
            }
            Context context = getApplicationContext();
            // The count fills the title string; three tasks give a title formatted with 3. The
            // names are joined in fetch order, as in "Essay, Lab report". Null data and
            // TYPE_REMINDER mean no finish action is added.
            NotificationWorker.post(context, notificationManager, logRepository, context.getString(R.string.reminder_title, tasks.size()),
                    String.join(", ", names), null, NotificationWorker.TYPE_REMINDER);
        }
        return Result.success();
    }
}
