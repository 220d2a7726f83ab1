/*
 * Runs daily. It fetches the pending tasks and, for each one due in the future, queues a
 * TaskNotificationWorker timed for the due moment. The input carries the task id and TYPE_TASK, so
 * the posted notification gets the finish action.
 */
package com.bravitec.fokus.features.notifications.task;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.repository.TaskRepository;

import com.bravitec.fokus.features.notifications.NotificationWorker;
import com.bravitec.fokus.features.task.Task;

import java.time.Duration;
import java.time.ZonedDateTime;

/** Enqueues a TaskNotificationWorker for each task still to do, at its due time. */
public final class TaskNotificationScheduler extends Worker {
    public final TaskRepository taskRepository;
    public final WorkManager workManager;

    public TaskNotificationScheduler(Context context, WorkerParameters parameters, TaskRepository taskRepository, WorkManager workManager) {
        super(context, parameters);
        this.taskRepository = taskRepository;
        this.workManager = workManager;
    }

    @Override
    public Result doWork() {
        // One timestamp serves both as the cut-off and as the start of each delay.
        ZonedDateTime now = ZonedDateTime.now();
        for (Task task : taskRepository.fetchPendingTasks()) {
            // Tasks with no due date, or one that is now or past, get no notification.
            if (task.dueDate != null && task.dueDate.isAfter(now)) {
                // The delay is the full time until the due date and can span days. For example, a
                // task due two days and three hours from now waits exactly that long.
                workManager.enqueue(NotificationWorker.request(TaskNotificationWorker.class, Duration.between(now, task.dueDate),
                        NotificationWorker.input(task.name, task.notes, task.taskID, NotificationWorker.TYPE_TASK)));
            }
        }
        return Result.success();
    }
}
