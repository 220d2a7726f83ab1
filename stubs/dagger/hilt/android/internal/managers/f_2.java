// Stand-in for Hilt's fragment component manager under the short names the code uses; hands on to
// FragmentComponentManager.
package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class f_2 extends FragmentComponentManager {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    public Object f() {
        return generatedComponent();
    }

    /** The Activity the context wraps. */
    public static Context b(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
