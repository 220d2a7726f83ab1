/*
 * Finishes a task from a notification's action. The task id arrives as input data from
 * ActionReceiver, and the repository gets the TaskRepository the worker factory supplies.
 */
package com.bravitec.fokus.features.core.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.repository.TaskRepository;

import com.bravitec.fokus.features.notifications.NotificationWorker;

/** Carries out a task notification's action: marks the task in its input finished. */
public final class ActionWorker extends Worker {
    public final TaskRepository taskRepository;

    public ActionWorker(Context context, WorkerParameters parameters, TaskRepository taskRepository) {
        super(context, parameters);
        this.taskRepository = taskRepository;
    }

    @Override
    public Result doWork() {
        String taskId = getInputData().getString(NotificationWorker.KEY_DATA);
        // With no id there is nothing to mark. failure() also means WorkManager will not retry.
        if (taskId == null) {
            return Result.failure();
        }
        // The repository decides what finishing means; any id, even an unknown one, reaches it
        // unchecked.
        taskRepository.markTaskFinished(taskId);
        return Result.success();
    }
}
