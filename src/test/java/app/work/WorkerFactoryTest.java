/*
 * Drives the app's workers through the test WorkManager that AppRule installs and checks what they
 * leave behind: notifications read back from Robolectric's NotificationManager shadow, Log rows
 * read from the app database, and further work found by tag. Most checks call rule.run, which
 * waits for one request. Work that a worker enqueues itself is polled with awaitAll, which idles
 * the main looper between reads. The cases cover preference gating of the kind workers, the
 * schedulers, the reminder and task action, and an unlisted worker class.
 */
package app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.backup.PreferenceManager;
import app.dao.DatabaseRule;

import com.bravitec.fokus.AppRule;
import com.bravitec.fokus.database.AppDatabase;
import com.bravitec.fokus.features.core.worker.ActionWorker;
import com.bravitec.fokus.features.event.Event;
import com.bravitec.fokus.features.log.Log;
import com.bravitec.fokus.features.notifications.NotificationWorker;
import com.bravitec.fokus.features.notifications.event.EventNotificationScheduler;
import com.bravitec.fokus.features.notifications.event.EventNotificationWorker;
import com.bravitec.fokus.features.notifications.subject.ClassNotificationScheduler;
import com.bravitec.fokus.features.notifications.subject.ClassNotificationWorker;
import com.bravitec.fokus.features.notifications.task.TaskNotificationScheduler;
import com.bravitec.fokus.features.notifications.task.TaskNotificationWorker;
import com.bravitec.fokus.features.notifications.task.TaskReminderWorker;
import com.bravitec.fokus.features.schedule.Schedule;
import com.bravitec.fokus.features.subject.Subject;
import com.bravitec.fokus.features.task.Task;

import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each worker WorkManager builds through the app's WorkerFactoryMap, doing its job. */
@RunWith(RobolectricTestRunner.class)
public class WorkerFactoryTest {

    @Rule
    public AppRule rule = new AppRule();

    /**
     * This is the same provider the app's component uses, so the rows seeded here are the ones the
     * workers read.
     */
    private AppDatabase db() {
        return rule.component.getAppDatabaseProvider().get();
    }

    /**
     * The request carries the given input, and the returned WorkInfo is whatever AppRule.run last
     * read.
     */
    private WorkInfo run(Class<? extends androidx.work.ListenableWorker> worker, Data input) throws Exception {
        return rule.run(new OneTimeWorkRequest.Builder(worker).setInputData(input).build());
    }

    /**
     * WorkManager tags every request with its worker's class name, so this lists all work of that
     * class in any state, whether enqueued here or by another worker.
     */
    private List<WorkInfo> enqueued(Class<?> worker) throws Exception {
        return rule.workManager.getWorkInfosByTag(worker.getName()).get();
    }

    /**
     * Polls for up to 20 seconds until exactly count requests exist and all are finished. On
     * timeout it returns without failing, and the assertions after it report the shortfall.
     */
    private void awaitAll(Class<?> worker, int count) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            List<WorkInfo> infos = enqueued(worker);
            if (infos.size() == count && infos.stream().allMatch(info -> info.getState().isFinished())) {
                return;
            }
            AppRule.idle();
        }
    }

    /**
     * All notifications posted so far, as Robolectric's NotificationManager shadow records them.
     */
    private List<Notification> posted() {
        return shadowOf(rule.app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /**
     * Read off the main thread through rule.io, like every other database read here.
     */
    private List<Log> logs() throws Exception {
        return rule.io(() -> db().logDao().getAllLogs());
    }

    @Test
    public void notificationWorkerPostsAndRecords() throws Exception {
        // The assertions show the order of input's arguments: title, content, data, type. "Exam"
        // becomes the notification title, while "Hall 2", "e1" and TYPE_EVENT are stored in the
        // Log row.
        WorkInfo info = run(NotificationWorker.class, NotificationWorker.input("Exam", "Hall 2", "e1", NotificationWorker.TYPE_EVENT));

        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        assertEquals("Exam", posted().get(0).extras.getString(Notification.EXTRA_TITLE));
        Log log = logs().get(0);
        assertEquals("Hall 2", log.content);
        assertEquals("e1", log.data);
        assertEquals(NotificationWorker.TYPE_EVENT, log.type);
    }

    @Test
    public void kindWorkersHandOnOnlyWhenTheirSettingAllows() throws Exception {
        Data input = NotificationWorker.input("Essay", "notes", "t1", NotificationWorker.TYPE_TASK);
        // Turns the task kind off before any worker runs; the event and class preferences are not
        // touched here.
        new PreferenceManager(rule.app).preferences.edit().putBoolean(PreferenceManager.TASK_NOTIFICATIONS, false).commit();
        // Each kind worker succeeds whether or not it forwards, so the difference shows only in
        // how many NotificationWorkers follow. All three are given the same task-typed input.
        assertEquals(WorkInfo.State.SUCCEEDED, run(TaskNotificationWorker.class, input).getState());
        assertEquals(WorkInfo.State.SUCCEEDED, run(EventNotificationWorker.class, input).getState());
        assertEquals(WorkInfo.State.SUCCEEDED, run(ClassNotificationWorker.class, input).getState());

        // The task kind is off, so two NotificationWorkers were requested, and both posted.
        awaitAll(NotificationWorker.class, 2);
        // Three kind workers minus the disabled task kind gives 2 requests, and each of them
        // posted one notification.
        assertEquals(2, enqueued(NotificationWorker.class).size());
        assertEquals(2, posted().size());
    }

    @Test
    public void schedulersEnqueueEachComingItem() throws Exception {
        ZonedDateTime now = ZonedDateTime.now();
        Subject math = new Subject("s1", "MATH", null, null, Subject.SubjectTag.RED, false);
        rule.io(() -> db().subjectDao().insertSubject(math, null));
        // The two schedules belong to the same subject and differ only in the mask, 0b1111111
        // against 0, both at 23:59:59. Only one of them is expected to yield class work.
        DatabaseRule.run(() -> db().scheduleDao().insertSchedules(
                new Schedule("today", "Room 1", 0b1111111, 0, LocalTime.of(23, 59, 59), LocalTime.MAX, "s1"),
                new Schedule("never", "Room 2", 0, 0, LocalTime.of(23, 59, 59), LocalTime.MAX, "s1")));
        // One event is tomorrow and one was yesterday; only the coming one should be scheduled.
        DatabaseRule.run(() -> db().eventDao().insertEvent(new Event("coming", "Exam", null, "Hall", null, false, false, now.plusDays(1), now)));
        DatabaseRule.run(() -> db().eventDao().insertEvent(new Event("past", "Quiz", null, "Hall", null, false, false, now.minusDays(1), now)));
        // Both tasks are due in two days and differ only in their seventh argument, true for
        // "done". Only one task notification is expected.
        DatabaseRule.run(() -> db().taskDao().insertTask(new Task("due", "Essay", null, null, false, now.plusDays(2), false, false, now)));
        DatabaseRule.run(() -> db().taskDao().insertTask(new Task("done", "Lab", null, null, false, now.plusDays(2), true, false, now)));

        assertEquals(WorkInfo.State.SUCCEEDED, run(ClassNotificationScheduler.class, Data.EMPTY).getState());
        assertEquals(WorkInfo.State.SUCCEEDED, run(EventNotificationScheduler.class, Data.EMPTY).getState());
        assertEquals(WorkInfo.State.SUCCEEDED, run(TaskNotificationScheduler.class, Data.EMPTY).getState());

        // These counts include work that has not run yet, since the kind workers are scheduled for
        // later times.
        assertEquals(1, enqueued(ClassNotificationWorker.class).size());
        assertEquals(1, enqueued(EventNotificationWorker.class).size());
        List<WorkInfo> tasks = enqueued(TaskNotificationWorker.class);
        assertEquals(1, tasks.size());
        // The task notification is due in two days, so it waits in ENQUEUED instead of running.
        assertEquals(WorkInfo.State.ENQUEUED, tasks.get(0).getState());
    }

    @Test
    public void reminderAndActionWorkOnPendingTasks() throws Exception {
        ZonedDateTime now = ZonedDateTime.now();
        // Two pending tasks with no due date, which the reminder counts.
        DatabaseRule.run(() -> db().taskDao().insertTask(new Task("t1", "Essay", null, null, false, null, false, false, now)));
        DatabaseRule.run(() -> db().taskDao().insertTask(new Task("t2", "Lab", null, null, false, null, false, false, now)));

        assertEquals(WorkInfo.State.SUCCEEDED, run(TaskReminderWorker.class, Data.EMPTY).getState());
        // With two pending tasks the reminder's title reads "2 tasks to do". It is the first
        // notification and the first log of this test.
        assertEquals("2 tasks to do", posted().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(NotificationWorker.TYPE_REMINDER, logs().get(0).type);

        // Only a task notification carries the action; sent, it has ActionWorker finish the task.
        Data task = NotificationWorker.input("Essay", null, "t1", NotificationWorker.TYPE_TASK);
        assertEquals(WorkInfo.State.SUCCEEDED, run(NotificationWorker.class, task).getState());
        // posted() now holds the reminder and the task notification. Only the task notification
        // has actions, so the filter leaves one.
        List<Notification> withAction = posted().stream().filter(notification -> notification.actions != null).collect(Collectors.toList());
        assertEquals(1, withAction.size());
        // Sending the action's PendingIntent leads to one ActionWorker request, which is awaited
        // by class tag. Afterwards t1 is no longer pending and only t2 remains.
        withAction.get(0).actions[0].actionIntent.send();
        awaitAll(ActionWorker.class, 1);
        List<Task> pending = rule.io(() -> db().taskDao().getTasksByFilter(null));
        assertEquals("t2", pending.get(0).taskID);
        assertEquals(1, pending.size());
        // Without input there is no task to act on, so ActionWorker reports failure.
        assertEquals(WorkInfo.State.FAILED, run(ActionWorker.class, Data.EMPTY).getState());
    }

    /** Not in the app's map. */
    public static class PlainWorker extends Worker {
        public PlainWorker(Context context, WorkerParameters parameters) {
            super(context, parameters);
        }

        @Override
        public Result doWork() {
            return Result.success(new Data.Builder().putString("by", "default factory").build());
        }
    }

    @Test
    public void anUnlistedWorkerFallsBackToTheDefaultFactory() throws Exception {
        WorkInfo info = run(PlainWorker.class, Data.EMPTY);
        assertEquals("default factory", info.getOutputData().getString("by"));
        // The app's factory returns null for a name it does not list. WorkManager takes null as
        // the cue to use its default factory, which produced the output read above.
        assertNull(rule.app.workerFactory.createWorker(rule.app, PlainWorker.class.getName(), null));
    }
}
