package app.host;

import androidx.fragment.app.f0_2;

/**
 * The same listener type is delivered when a fragment attaches and when it detaches.
 */
public interface FragmentLifecycleListener {
    void onFragmentAttached(f0_2 listener);

    void onFragmentDetached(f0_2 listener);
}
