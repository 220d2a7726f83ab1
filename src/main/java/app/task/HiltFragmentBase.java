package app.task;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.n0_2;

import app.ui.sheet.BaseSheetFragment;

import com.bravitec.fokus.features.task.archived.ArchivedTaskFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends BaseSheetFragment implements t7.b_2 {

    /**
     * Volatile so that the double-checked creation in f hands a fully built manager to other
     * threads.
     */
    public volatile f_2 componentManager;
    public final Object lock = new Object();
    /**
     * Both attach callbacks try to inject. This flag limits injection to the first one that runs.
     */
    public boolean injected = false;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextChecked;

    @Override
    public final void L(Activity activity) {
        G = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        Preconditions.checkState(wrapper == null || f_2.b((Context) wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.f();
            ArchivedTaskFragment fragment = (ArchivedTaskFragment) this;
            injector.inject();
        }

    }

    @Override
    public final LayoutInflater S(Bundle savedInstanceState) {
        LayoutInflater inflater = super.S(savedInstanceState);
        // Views inflated for this fragment get a context wrapper tied to the fragment, not the
        // plain host context.
        return inflater.cloneInContext((Context) (new ViewComponentManager$FragmentContextWrapper(inflater, this)));
    }

    @Override
    public final Object f() {
        // Double-checked locking: only the first caller builds the manager, and later calls skip
        // the lock.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }

            }
        }

        return this.componentManager.f();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.u();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            // Recorded once, at the moment the wrapper is first created.
            this.contextChecked = p7.a_2.a(super.u());
        }

    }

    @Override
    public final void M(Context context) {
        super.M(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.f();
            ArchivedTaskFragment fragment = (ArchivedTaskFragment) this;
            injector.inject();
        }

    }

    @Override
    public final n0_2.b_2 j() {
        return r7.a_2.b(this, super.j());
    }

    @Override
    public final Context u() {
        // With no host context, this still returns the wrapper if contextChecked was set when the
        // wrapper was created. Otherwise it returns null.
        if (super.u() == null && !this.contextChecked) {
            return null;
        } else {
            this.ensureContextWrapper();
            return (Context) this.contextWrapper;
        }
    }
}
