/*
 * The app component's contract with Hilt. Hilt's fragment and retained-component managers call the
 * two overridden entry points, and each forwards to an abstract getter. A concrete subclass
 * supplies only those getters and the Fokus injection.
 */
package app.inject;

import com.bravitec.fokus.Fokus;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/** The app component: what the Application and Hilt's component managers ask of it. */
public abstract class FokusBaseComponent implements GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    /** Holds true when the fragment get-context fix is turned off. */
    public abstract Set<Boolean> getDisabledSet();

    public abstract SubcomponentBuilder getSubcomponentBuilder();

    public abstract void injectFokus(Fokus fokus);

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return getDisabledSet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return getSubcomponentBuilder();
    }
}
