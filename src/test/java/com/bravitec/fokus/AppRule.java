/*
 * Each test's before() first cancels whatever the application's start enqueued and rebuilds the
 * app component. It then replaces WorkManager with a test instance built from the app's
 * configuration, and after() closes the shared database. Tests use io for database calls and run
 * to enqueue one request and poll it until it ends. They call idle between polls of their own.
 */
package com.bravitec.fokus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.dao.DatabaseRule;
import app.inject.FokusComponent;

import com.bravitec.fokus.database.AppDatabase;

import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * The app as Robolectric starts it from the manifest, with WorkManager set up from the app's own
 * configuration (its executors kept, so workers run off the main thread) and the shared database
 * reset, since AppDatabase.instance outlives a test.
 */
public class AppRule extends ExternalResource {
    public Fokus app;
    public FokusComponent component;
    public WorkManager workManager;

    @Override
    protected void before() throws Throwable {
        app = (Fokus) RuntimeEnvironment.getApplication();
        // This must come before the test WorkManager is installed. The instance returned here is
        // the one the start enqueued on; afterwards getInstance returns the new one.
        settle(WorkManager.getInstance(app));
        // Read only after settle, because settle replaces app.component.
        component = app.component;
        Configuration configuration = app.getWorkManagerConfiguration();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, configuration, WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
        workManager = WorkManager.getInstance(app);
    }

    @Override
    protected void after() {
        closeDatabase();
    }

    /**
     * The start enqueued the daily work on the WorkManager there was then (an earlier test's, or one
     * made on demand). Cancelled before the main looper runs, none of it starts; the test gets the
     * app's component anew, since building those workers may have filled the first one's providers.
     */
    private void settle(WorkManager started) throws Exception {
        // get() blocks until the cancellation is recorded, so none of the start's daily work is
        // left to run.
        started.cancelAllWork().getResult().get();
        closeDatabase();
        // Cleared before generatedComponent is called; the result is then injected into the app,
        // so its injected fields come from the new component.
        app.component = null;
        app.generatedComponent();
        app.component.injectFokus(app);
    }

    private static void closeDatabase() {
        // The field is null when no test opened the database. It is set back to null so the next
        // test is not handed a closed instance from the shared field.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    /** Runs the call off the main thread. */
    public <T> T io(Callable<?> call) throws Exception {
        return DatabaseRule.io(call);
    }

    /** Runs what waits on the main looper, as WorkManager's results do, then gives the workers time. */
    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // The short sleep gives the worker threads from the preserved executors a chance to run
        // before the next poll.
        Thread.sleep(5);
    }

    /** Enqueues the request and waits until it has finished or is waiting for its delay. */
    public WorkInfo run(WorkRequest request) throws Exception {
        workManager.enqueue(request).getResult().get();
        // Polls for up to 20 seconds. Past that it returns the last WorkInfo in whatever state it
        // is in, and the caller's state assertion reports it.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            WorkInfo info = workManager.getWorkInfoById(request.getId()).get();
            if (info.getState().isFinished() || System.currentTimeMillis() > end) {
                return info;
            }
            idle();
        }
    }
}
