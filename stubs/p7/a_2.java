// Stand-in for Hilt's fragment get-context fix flag under the short name the code uses; hands on to
// FragmentGetContextFix.
package p7;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class a_2 {
    private a_2() {
    }

    /** Whether the fix is turned off for the context's application. */
    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
