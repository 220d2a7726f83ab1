// Stand-in for view-binding and precondition helpers under the short names the code uses; hands on
// to androidx.viewbinding and Hilt's Preconditions.
package ab;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import dagger.hilt.internal.Preconditions;

public final class g_2 {
    private g_2() {
    }

    public static View k(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static void i(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
