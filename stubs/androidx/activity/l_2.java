// Stand-in for merged helpers under the short name the code uses; hands on to Dagger's
// Preconditions, Kotlin's closeFinally and the framework's TypedArray.
package androidx.activity;

import android.content.res.TypedArray;

import java.io.Closeable;

import dagger.internal.Preconditions;
import kotlin.io.CloseableKt;

public final class l_2 {
    private l_2() {
    }

    public static <T> T t(T provided) {
        return Preconditions.checkNotNullFromProvides(provided);
    }

    public static void x(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static int C(TypedArray array, int index, h8.a_2 fallback) {
        if (array.hasValue(index)) {
            return array.getColor(index, 0);
        }
        return ((Number) fallback.e()).intValue();
    }
}
