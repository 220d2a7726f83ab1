/*
 * Builds a fresh database before each test and closes it after. Static helpers run DAO calls on
 * one shared worker thread. They also wait, up to 20 seconds, for a LiveData value that passes a
 * check.
 */
package app.dao;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;

import com.bravitec.fokus.database.AppDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * An in-memory AppDatabase built as the app builds it, with a worker thread for its calls (Room
 * refuses the main thread, which is the test's) and a wait for what its observables emit.
 */
public class DatabaseRule extends ExternalResource {
    /**
     * One thread, so calls run one at a time in submission order; daemon, so it never keeps the
     * test JVM alive.
     */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "database-test");
        thread.setDaemon(true);
        return thread;
    });

    public AppDatabase db;

    @Override
    protected void before() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .addMigrations(AppDatabase.migrations)
                .build();
    }

    @Override
    protected void after() {
        db.close();
    }

    /** Runs the call on the worker thread and returns its result. */
    @SuppressWarnings("unchecked")
    public static <T> T io(Callable<?> call) throws Exception {
        try {
            // A call taking over 20 seconds ends in TimeoutException; the result is cast unchecked
            // to the caller's T.
            return (T) worker.submit(call).get(20, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Unwraps the worker's failure so tests can expect the DAO's own exception type.
            throw (Exception) e.getCause();
        }
    }

    public static void run(Runnable call) throws Exception {
        io(() -> {
            call.run();
            return null;
        });
    }

    /** Observes the live data until a value passes the check, and returns that value. */
    @SuppressWarnings("unchecked")
    public static <T> T await(LiveData<?> live, Predicate<T> check) throws InterruptedException {
        AtomicReference<T> latest = new AtomicReference<>();
        // Only the latest value is kept; earlier emissions are overwritten before they are
        // checked.
        Observer<Object> observer = value -> latest.set((T) value);
        live.observeForever(observer);
        try {
            long end = System.currentTimeMillis() + 20_000;
            while (System.currentTimeMillis() < end) {
                // Runs queued main-looper work, which is where LiveData delivers values posted
                // from other threads.
                shadowOf(Looper.getMainLooper()).idle();
                T value = latest.get();
                // Null values never pass, so a null emission keeps the wait going.
                if (value != null && check.test(value)) {
                    return value;
                }
                Thread.sleep(5);
            }
            fail("no value passed the check; the last was " + latest.get());
            // Unreachable because fail throws; it only satisfies the compiler.
            return null;
        } finally {
            // Removed on every exit, so no observer outlives the wait.
            live.removeObserver(observer);
        }
    }
}
