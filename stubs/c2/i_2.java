// Stand-in for Room's coroutine helpers under the short names the code uses: a DAO's suspending read
// or transaction, run on the caller's thread, which returns its result directly as a suspend call may.
package c2;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class i_2 {
    private i_2() {
    }

    /**
     * The signal and continuation are ignored, so nothing is cancelled or suspended, unlike Room,
     * which runs the query on its own executor.
     */
    public static Object w0(RoomDatabase database, CancellationSignal signal, Callable<?> callable, Continuation<?> continuation) {
        try {
            return callable.call();
        } catch (Exception e) {
            throw i_2.<RuntimeException>sneaky(e);
        }
    }

    public static Object x0(RoomDatabase database, Callable<?> callable, Continuation<?> continuation) {
        return database.runInTransaction(callable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Exception> T sneaky(Exception e) throws T {
        throw (T) e;
    }
}
