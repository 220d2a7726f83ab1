/*
 * Dagger Hilt base for a fragment that must be a SubjectFragment: it builds its component lazily,
 * injects once on first attach, and hands out Hilt-aware contexts. The component manager is
 * created at most once under double-checked locking, and every attach path calls
 * ensureContextWrapper before injecting so the wrapper exists first. The wrapper is built once
 * from the first base context and then reused by getContext and by the layout inflater.
 */
package app.ui.subject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.h0_2;
import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment
    extends
    BaseFragment
    implements
    GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked null check in generatedComponent never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before inject runs, so whichever onAttach overload fires first injects, and later
     * attaches skip it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper keeps the first context, so reattaching to a different activity would leave
        // it stale; this check fails fast instead.
        Preconditions.checkState(
          contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SubjectFragmentInjector injector = (SubjectFragmentInjector) generatedComponent();
            // Fails early if this is not the concrete fragment the injector expects.
            SubjectFragment fragment = (SubjectFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper, so views inflated for this fragment resolve
        // bindings from its component.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads that both saw null from each
        // building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;
    public boolean contextFromActivity;
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Remembered so getContext() still returns the wrapper after the base context becomes null.
            contextFromActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public HiltFragment(h0_2 manager) {
        super(manager);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SubjectFragmentInjector injector = (SubjectFragmentInjector) generatedComponent();
            SubjectFragment fragment = (SubjectFragment) this;
            injector.inject();
        }
    }

    @Override
    public final Context getContext() {
        // When detached, this returns null unless the fix flag recorded at wrapper creation says
        // to keep returning the wrapper.
        if (super.getContext() == null && !contextFromActivity) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels created for this fragment can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
