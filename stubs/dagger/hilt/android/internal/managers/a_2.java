// Stand-in for Hilt's activity component manager under the short names the code uses; hands on to
// ActivityComponentManager.
package dagger.hilt.android.internal.managers;

import android.app.Activity;

public final class a_2 extends ActivityComponentManager {
    public a_2(Activity activity) {
        super(activity);
    }

    public Object f() {
        return generatedComponent();
    }
}
