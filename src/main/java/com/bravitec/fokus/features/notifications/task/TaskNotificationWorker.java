/*
 * Acts as the delayed stage of a task notification. It checks the task-notification setting and
 * passes its input, task id included, on to NotificationWorker.
 */
package com.bravitec.fokus.features.notifications.task;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.backup.PreferenceManager;

import com.bravitec.fokus.features.notifications.NotificationWorker;

/** Hands its input to NotificationWorker when task notifications are turned on. */
public final class TaskNotificationWorker extends Worker {
    public final PreferenceManager preferenceManager;
    public final WorkManager workManager;

    public TaskNotificationWorker(Context context, WorkerParameters parameters, PreferenceManager preferenceManager, WorkManager workManager) {
        super(context, parameters);
        this.preferenceManager = preferenceManager;
        this.workManager = workManager;
    }

    @Override
    public Result doWork() {
        // Always succeeds; when the setting is off the notification is dropped without a retry.
        return NotificationWorker.requestIfEnabled(workManager, preferenceManager, PreferenceManager.TASK_NOTIFICATIONS, getInputData());
    }
}
