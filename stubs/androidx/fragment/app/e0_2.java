// Stand-in for a fragment-package listener type under the short name the code uses: a listener for
// when a context becomes available (a type only).
package androidx.fragment.app;

import androidx.activity.contextaware.OnContextAvailableListener;

public interface e0_2 extends OnContextAvailableListener {
}
