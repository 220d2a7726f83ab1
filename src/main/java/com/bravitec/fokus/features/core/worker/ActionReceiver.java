/*
 * Bridges the notification's finish action to background work. It reads the task id from the
 * broadcast and queues ActionWorker at once.
 */
package com.bravitec.fokus.features.core.worker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.WorkManager;

import com.bravitec.fokus.features.notifications.NotificationWorker;

import java.time.Duration;

/** Receives a task notification's action and enqueues ActionWorker with the task's id. */
public final class ActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Reuses NotificationWorker's input builder only so the id sits under KEY_DATA, where
        // ActionWorker reads it; title and content stay null. A missing extra leaves the id null,
        // and ActionWorker then fails.
        Data input = NotificationWorker.input(null, null, intent.getStringExtra(NotificationWorker.KEY_DATA), NotificationWorker.TYPE_TASK);
        // A zero delay lets WorkManager run the work as soon as it can.
        WorkManager.getInstance(context).enqueue(NotificationWorker.request(ActionWorker.class, Duration.ZERO, input));
    }
}
