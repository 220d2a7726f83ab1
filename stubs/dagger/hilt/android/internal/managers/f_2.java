// Stand-in for Hilt's fragment component manager under the short names the code uses; hands on to
// FragmentComponentManager. It holds one rather than extending it, so that compiling a caller does
// not read FragmentComponentManager's class file, which names ViewComponentManager$FragmentContextWrapper
// as a nested class (see the pom's second javac pass).
package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class f_2 {
    private final FragmentComponentManager manager;

    public f_2(Fragment fragment) {
        this.manager = new FragmentComponentManager(fragment);
    }

    public Object f() {
        return manager.generatedComponent();
    }

    /** The Activity the context wraps. */
    public static Context b(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
