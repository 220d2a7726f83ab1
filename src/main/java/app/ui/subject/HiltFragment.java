package app.ui.subject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.h0_2;
import androidx.lifecycle.n0_2;

import app.ui.sheet.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base fragment that injects once per instance and gives inflated views a context wrapped for
 * this fragment.
 */
public abstract class HiltFragment
    extends
    BaseFragment
    implements
    t7.b_2 {

    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void L(Activity activity) {
        G = true;

        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper kept from an earlier attach must belong to the same activity, so a retained
        // fragment fails here.
        Preconditions.checkState(
          contextWrapper == null || f_2.b(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        // Both attach callbacks may run; the flag limits injection to the first.
        if (!injected) {
            injected = true;
            SubjectFragmentInjector injector = (SubjectFragmentInjector) f();
            // Fails early if this is not the concrete fragment the injector expects.
            SubjectFragment fragment = (SubjectFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater S(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.S(savedInstanceState);
        // Inflated views get a context tied to this fragment instead of the base inflater's.
        return baseInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(baseInflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked creation, where the volatile field lets the unlocked read see a fully
        // built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.f();
    }

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextFromActivity;
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.u(), this);
            // Remembered so u() still returns the wrapper after the base context becomes null.
            contextFromActivity = p7.a_2.a(super.u());
        }
    }

    public HiltFragment(h0_2 manager) {
        super(manager);
    }

    @Override
    public final void M(Context context)  {
        super.M(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SubjectFragmentInjector injector = (SubjectFragmentInjector) f();
            SubjectFragment fragment = (SubjectFragment) this;
            injector.inject();
        }
    }

    @Override
    public final Context u()  {
        // When no base context is present and the wrapper was not built from an activity, reports
        // no context instead of building a wrapper.
        if (super.u() == null && !contextFromActivity) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final n0_2.b_2 j() {
        return r7.a_2.b(this, super.j());
    }

}
