/*
 * Runs daily. It walks every subject's schedules and, for each class meeting today that has not
 * started yet, queues a ClassNotificationWorker timed for the class's start. Classes that start
 * before the run time are not notified that day.
 */
package com.bravitec.fokus.features.notifications.subject;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.repository.SubjectRepository;

import com.bravitec.fokus.features.notifications.NotificationWorker;
import com.bravitec.fokus.features.schedule.Schedule;

import java.time.Duration;
import java.time.LocalTime;
import java.time.ZonedDateTime;

import relation.SubjectWithSchedules;

/**
 * Enqueues a ClassNotificationWorker for each class still to start today, at its start time. A
 * schedule's daysOfWeek holds one bit per weekday, Monday the lowest.
 */
public final class ClassNotificationScheduler extends Worker {
    public final SubjectRepository subjectRepository;
    public final WorkManager workManager;

    public ClassNotificationScheduler(Context context, WorkerParameters parameters, SubjectRepository subjectRepository, WorkManager workManager) {
        super(context, parameters);
        this.subjectRepository = subjectRepository;
        this.workManager = workManager;
    }

    @Override
    public Result doWork() {
        ZonedDateTime now = ZonedDateTime.now();
        // Turns today into its bit: a DayOfWeek value of 1 (Monday) gives 1, Wednesday (3) gives 1
        // << 2 = 4, and Sunday (7) gives 64.
        int today = 1 << (now.getDayOfWeek().getValue() - 1);
        LocalTime time = now.toLocalTime();
        for (SubjectWithSchedules item : subjectRepository.fetchSubjectsWithSchedules()) {
            for (Schedule schedule : item.schedules) {
                // Example: daysOfWeek 5 (Monday and Wednesday) AND-ed with Wednesday's 4 gives 4,
                // so the class meets today. A null start is skipped, and isAfter is strict, so a
                // class starting right now is skipped too. Only daysOfWeek and startTime decide.
                if ((schedule.daysOfWeek & today) != 0 && schedule.startTime != null && schedule.startTime.isAfter(time)) {
                    // The delay is the time until the class starts; at 09:15 a 10:00 class waits
                    // 45 minutes. The subject code becomes the title, the classroom the text and
                    // the schedule id the data.
                    workManager.enqueue(NotificationWorker.request(ClassNotificationWorker.class, Duration.between(time, schedule.startTime),
                            NotificationWorker.input(item.subject.code, schedule.classroom, schedule.scheduleId, NotificationWorker.TYPE_CLASS)));
                }
            }
        }
        return Result.success();
    }
}
