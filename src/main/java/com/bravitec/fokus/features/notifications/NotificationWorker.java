/*
 * Posts the app's notifications. The schedulers build input with input() and a delayed request
 * with request(). The type-specific workers pass that input on through requestIfEnabled, which
 * queues this worker only when the matching setting is on. doWork then calls post, which builds
 * the notification, adds a finish action for tasks, shows it and stores a Log row.
 * TaskReminderWorker calls post directly and skips the queue.
 */
package com.bravitec.fokus.features.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.backup.PreferenceManager;
import app.repository.LogRepository;

import com.bravitec.fokus.R;
import com.bravitec.fokus.features.core.worker.ActionReceiver;
import com.bravitec.fokus.features.log.Log;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** Posts the notification its input describes and records it as a Log. */
public final class NotificationWorker extends Worker {
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";
    /** The id of what the notification is about (a schedule, event or task). */
    public static final String KEY_DATA = "data";
    /**
     * The type also decides whether post adds the finish action, and it is stored as Log.type.
     */
    public static final String KEY_TYPE = "type";

    /**
     * doWork falls back to TYPE_CLASS when the input has no type.
     */
    public static final int TYPE_CLASS = 0;
    public static final int TYPE_EVENT = 1;
    public static final int TYPE_TASK = 2;
    public static final int TYPE_REMINDER = 3;

    /**
     * All types share this one channel.
     */
    public static final String CHANNEL_ID = "channel:notifications";

    public final LogRepository logRepository;
    public final NotificationManager notificationManager;

    public NotificationWorker(Context context, WorkerParameters parameters, LogRepository logRepository, NotificationManager notificationManager) {
        super(context, parameters);
        this.logRepository = logRepository;
        this.notificationManager = notificationManager;
    }

    /**
     * Builds the key layout that doWork and ActionWorker read, so the keys here and there must
     * match.
     */
    public static Data input(String title, String content, String data, int type) {
        return new Data.Builder().putString(KEY_TITLE, title).putString(KEY_CONTENT, content).putString(KEY_DATA, data).putInt(KEY_TYPE, type).build();
    }

    /** A request for the worker to run after the delay, with the input. */
    public static OneTimeWorkRequest request(Class<? extends ListenableWorker> worker, Duration delay, Data input) {
        // The delay is converted to milliseconds; Duration.ZERO gives a request with no wait.
        return new OneTimeWorkRequest.Builder(worker).setInitialDelay(delay.toMillis(), TimeUnit.MILLISECONDS).setInputData(input).build();
    }

    /** Enqueues this worker with the input when the setting allows that kind of notification. */
    public static ListenableWorker.Result requestIfEnabled(WorkManager workManager, PreferenceManager preferences, String setting, Data input) {
        // When the setting is off nothing is queued, yet success is still returned, so the calling
        // worker ends without a retry.
        if (preferences.isEnabled(setting)) {
            workManager.enqueue(request(NotificationWorker.class, Duration.ZERO, input));
        }
        return ListenableWorker.Result.success();
    }

    /** Posts the notification and records it. */
    public static void post(Context context, NotificationManager manager, LogRepository logs, String title, String content, String data, int type) {
        // Channels exist only from API 26. The channel is created on every post; reusing the same
        // id keeps a single channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        // Only task notifications get the action, since only they carry a task id that
        // ActionWorker can finish.
        if (type == TYPE_TASK) {
            // The action hands the task's id to ActionReceiver, which has ActionWorker finish it.
            Intent intent = new Intent(context, ActionReceiver.class).putExtra(KEY_DATA, data);
            // The request code comes from the task id, so each task gets its own PendingIntent.
            // FLAG_UPDATE_CURRENT refreshes the extra when the code matches.
            builder.addAction(0, context.getString(R.string.action_finish), PendingIntent.getBroadcast(context, data.hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        // One random UUID serves both as the log id and, through its hash, as the notification id.
        // Each post therefore shows a new notification instead of replacing one.
        String logId = UUID.randomUUID().toString();
        manager.notify(logId.hashCode(), notification);
        // The log is written after notify and is never marked important.
        logs.insertLog(new Log(logId, title, content, data, type, false, ZonedDateTime.now()));
    }

    @Override
    public Result doWork() {
        Data input = getInputData();
        post(getApplicationContext(), notificationManager, logRepository, input.getString(KEY_TITLE), input.getString(KEY_CONTENT),
                input.getString(KEY_DATA), input.getInt(KEY_TYPE, TYPE_CLASS));
        return Result.success();
    }
}
