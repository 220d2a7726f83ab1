/*
 * Checks two foreground helpers against real WorkManager and Robolectric objects.
 * StartForegroundTask must put a created SystemForegroundService into the foreground with the
 * given id, notification and service type. ForegroundUpdateTask, given a work id, reads that
 * work's spec from the WorkManager database and passes it to the dispatcher only when the spec has
 * constraints.
 */
package app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.pm.ServiceInfo;

import androidx.core.app.NotificationCompat;
import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.foreground.SystemForegroundService;

import com.bravitec.fokus.AppRule;
import com.bravitec.fokus.features.core.worker.ActionWorker;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForegroundTasksTest {

    @Rule
    public AppRule rule = new AppRule();

    @Test
    public void startForegroundTaskStartsTheServiceWithItsType() {
        // create() runs the service's onCreate, so the service is live before StartForegroundTask
        // calls into it, and the shadow can record that call.
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).create().get();
        Notification notification = new NotificationCompat.Builder(rule.app, "channel").setSmallIcon(android.R.drawable.ic_popup_sync).build();

        new StartForegroundTask(service, 7, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC).run();

        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());
        assertSame(notification, shadowOf(service).getLastForegroundNotification());
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, service.getForegroundServiceType());
    }

    @Test
    public void foregroundUpdateTracksOnlyASpecWithConstraints() throws Exception {
        // A charging requirement is a constraint, but the one-day delay on the second request is
        // not, so only the first spec reports hasConstraints.
        OneTimeWorkRequest charging = new OneTimeWorkRequest.Builder(ActionWorker.class)
                .setConstraints(new Constraints.Builder().setRequiresCharging(true).build()).build();
        OneTimeWorkRequest later = new OneTimeWorkRequest.Builder(ActionWorker.class).setInitialDelay(1, TimeUnit.DAYS).build();
        // Waiting on each enqueue result ensures both specs are stored before ForegroundUpdateTask
        // looks them up.
        rule.workManager.enqueue(charging).getResult().get();
        rule.workManager.enqueue(later).getResult().get();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(rule.app);
        WorkDatabase database = workManager.getWorkDatabase();
        androidx.work.impl.foreground.a_2 dispatcher = new androidx.work.impl.foreground.a_2(workManager);

        // The three lookups run through rule.io, off the main thread.
        rule.io(() -> {
            new ForegroundUpdateTask(dispatcher, database, later.getStringId()).run();
            new ForegroundUpdateTask(dispatcher, database, charging.getStringId()).run();
            // An id with no stored spec must leave both collections untouched, so the counts below
            // still come to one.
            new ForegroundUpdateTask(dispatcher, database, "no such work").run();
            return null;
        });

        // Of the three ids, only the charging one ends up in j, and k holds that same WorkSpec
        // object rather than an equal copy.
        assertEquals(1, dispatcher.j.size());
        assertTrue(dispatcher.j.get(charging.getStringId()).hasConstraints());
        assertEquals(1, dispatcher.k.size());
        assertSame(dispatcher.j.get(charging.getStringId()), dispatcher.k.iterator().next());
    }
}
