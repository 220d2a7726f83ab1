/*
 * Declares paired calls to register and unregister a fragment attach listener.
 */
package app.host;

import androidx.fragment.app.FragmentOnAttachListener;

public interface FragmentLifecycleListener {
    void onFragmentAttached(FragmentOnAttachListener listener);

    void onFragmentDetached(FragmentOnAttachListener listener);
}
