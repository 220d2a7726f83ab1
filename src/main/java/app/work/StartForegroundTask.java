/*
 * Starts the given service in the foreground with a notification id and notification, and adds the
 * foreground service type on API 29 and later.
 */
package app.work;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class StartForegroundTask implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    public StartForegroundTask(SystemForegroundService systemForegroundService, int id, Notification foregroundNotification, int serviceType) {
        this.service = systemForegroundService;
        this.notificationId = id;
        this.notification = foregroundNotification;
        this.foregroundServiceType = serviceType;
    }

    public final void run() {
        int sdkInt = Build.VERSION.SDK_INT;
        SystemForegroundService foregroundService = this.service;
        int id = this.notificationId;
        Notification foregroundNotification = this.notification;
        // The three-argument startForeground exists only from API 29 (Android 10). Older versions
        // use the two-argument form, and the stored service type is ignored there.
        if (sdkInt >= 29) {
            foregroundService.startForeground(id, foregroundNotification, this.foregroundServiceType);
        } else {
            foregroundService.startForeground(id, foregroundNotification);
        }
    }
}
