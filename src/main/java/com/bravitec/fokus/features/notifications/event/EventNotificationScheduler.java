/*
 * Runs daily. It fetches every event and asks the repository to schedule each one's notification.
 * Which events qualify, and when they fire, is decided inside scheduleNotification.
 */
package com.bravitec.fokus.features.notifications.event;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.repository.EventRepository;

import com.bravitec.fokus.features.event.Event;

import java.time.ZonedDateTime;

/** Has the repository enqueue the notification of each coming event. */
public final class EventNotificationScheduler extends Worker {
    public final EventRepository eventRepository;

    public EventNotificationScheduler(Context context, WorkerParameters parameters, EventRepository eventRepository) {
        super(context, parameters);
        this.eventRepository = eventRepository;
    }

    @Override
    public Result doWork() {
        // One timestamp is taken and reused, so all events are measured against the same moment.
        ZonedDateTime now = ZonedDateTime.now();
        for (Event event : eventRepository.fetchEvents()) {
            // Called for every fetched event; none is filtered out here.
            eventRepository.scheduleNotification(event, now);
        }
        return Result.success();
    }
}
