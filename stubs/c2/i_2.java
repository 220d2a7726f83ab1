// Stand-in for merged helpers under the short names the code uses: a DAO's suspending read or
// transaction, run on the caller's thread, which returns its result directly as a suspend call may;
// and a theme colour lookup.
package c2;

import android.content.Context;
import android.os.CancellationSignal;

import com.google.android.material.color.MaterialColors;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class i_2 {
    private i_2() {
    }

    public static Object w0(w_2 database, CancellationSignal signal, Callable<?> callable, Continuation<?> continuation) {
        try {
            return callable.call();
        } catch (Exception e) {
            throw i_2.<RuntimeException>sneaky(e);
        }
    }

    public static Object x0(w_2 database, Callable<?> callable, Continuation<?> continuation) {
        return database.runInTransaction(callable);
    }

    /** The theme's colour for the attribute, else the fallback. */
    public static int y0(Context context, int attr, int fallback) {
        return MaterialColors.getColor(context, attr, fallback);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Exception> T sneaky(Exception e) throws T {
        throw (T) e;
    }
}
