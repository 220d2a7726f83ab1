/*
 * Stores the h0_2 value it is built with in a final field that subclasses can read; it adds no
 * behaviour beyond that.
 */
package app.ui.sheet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h0_2;

/** A fragment built with the argument its screen gives. */
public abstract class BaseFragment extends Fragment {
    public final h0_2 manager;

    public BaseFragment(h0_2 manager) {
        this.manager = manager;
    }
}
