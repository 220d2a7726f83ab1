/*
 * Acts as the delayed stage of a class notification. It checks the class-notification setting and
 * passes its input on unchanged to NotificationWorker.
 */
package com.bravitec.fokus.features.notifications.subject;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.backup.PreferenceManager;

import com.bravitec.fokus.features.notifications.NotificationWorker;

/** Hands its input to NotificationWorker when class notifications are turned on. */
public final class ClassNotificationWorker extends Worker {
    public final PreferenceManager preferenceManager;
    public final WorkManager workManager;

    public ClassNotificationWorker(Context context, WorkerParameters parameters, PreferenceManager preferenceManager, WorkManager workManager) {
        super(context, parameters);
        this.preferenceManager = preferenceManager;
        this.workManager = workManager;
    }

    @Override
    public Result doWork() {
        // Always succeeds; when the setting is off the notification is simply dropped.
        return NotificationWorker.requestIfEnabled(workManager, preferenceManager, PreferenceManager.CLASS_NOTIFICATIONS, getInputData());
    }
}
