// Stand-in for Hilt's default ViewModel factories under the short names the code uses; hands on to
// DefaultViewModelFactories.
package r7;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.n0_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class a_2 {
    private a_2() {
    }

    public static n0_2.b_2 a(ComponentActivity activity, n0_2.b_2 delegate) {
        return new n0_2.b_2(DefaultViewModelFactories.getActivityFactory(activity, delegate));
    }

    public static n0_2.b_2 b(Fragment fragment, n0_2.b_2 delegate) {
        return new n0_2.b_2(DefaultViewModelFactories.getFragmentFactory(fragment, delegate));
    }
}
