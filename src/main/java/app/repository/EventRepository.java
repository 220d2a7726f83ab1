/*
 * Reads events through EventDao and schedules their notifications through WorkManager. Scheduling
 * needs the current time from the caller, and events whose time has passed or is missing get no
 * notification.
 */
package app.repository;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.WorkManager;

import app.backup.PreferenceManager;
import app.dao.EventDao;

import com.bravitec.fokus.features.event.Event;
import com.bravitec.fokus.features.notifications.NotificationWorker;
import com.bravitec.fokus.features.notifications.event.EventNotificationWorker;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.List;

/** Events, over EventDao, and the notifications that come before them. */
public final class EventRepository {
    public final Context context;
    public final EventDao eventDao;
    public final PreferenceManager preferenceManager;
    public final WorkManager workManager;
    public final NotificationManager notificationManager;

    public EventRepository(Context context, EventDao eventDao, PreferenceManager preferenceManager, WorkManager workManager,
            NotificationManager notificationManager) {
        this.context = context;
        this.eventDao = eventDao;
        this.preferenceManager = preferenceManager;
        this.workManager = workManager;
        this.notificationManager = notificationManager;
    }

    /** Every event. The DAO runs the read on this thread, so no continuation is passed. */
    @SuppressWarnings("unchecked")
    public List<Event> fetchEvents() {
        return (List<Event>) eventDao.getAllEvents(null);
    }

    /** Enqueues the event's notification for its time; an event without a coming time gets none. */
    public void scheduleNotification(Event event, ZonedDateTime now) {
        // An event at exactly the current time also gets none, since isAfter is false for equal
        // times.
        if (event.schedule == null || !event.schedule.isAfter(now)) {
            return;
        }
        // The delay is the time from now to the event. For now at 10:00 and a schedule at 10:30 it
        // is 30 minutes, and it is always positive because of the check above. The input carries
        // the event's name, location and id with the event type.
        workManager.enqueue(NotificationWorker.request(EventNotificationWorker.class, Duration.between(now, event.schedule),
                NotificationWorker.input(event.name, event.location, event.eventID, NotificationWorker.TYPE_EVENT)));
    }
}
