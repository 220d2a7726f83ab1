/*
 * Acts as the delayed stage of an event notification. It checks the event-notification setting and
 * passes its input on unchanged to NotificationWorker, which posts and logs it.
 */
package com.bravitec.fokus.features.notifications.event;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.backup.PreferenceManager;

import com.bravitec.fokus.features.notifications.NotificationWorker;

/** Hands its input to NotificationWorker when event notifications are turned on. */
public final class EventNotificationWorker extends Worker {
    public final PreferenceManager preferenceManager;
    public final WorkManager workManager;

    public EventNotificationWorker(Context context, WorkerParameters parameters, PreferenceManager preferenceManager, WorkManager workManager) {
        super(context, parameters);
        this.preferenceManager = preferenceManager;
        this.workManager = workManager;
    }

    @Override
    public Result doWork() {
        // requestIfEnabled always returns success, so this worker never fails or retries. The
        // input keeps its keys because it is passed through as is.
        return NotificationWorker.requestIfEnabled(workManager, preferenceManager, PreferenceManager.EVENT_NOTIFICATIONS, getInputData());
    }
}
