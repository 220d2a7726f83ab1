package app.subject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.n0_2;

import com.bravitec.fokus.features.subject.editor.SubjectEditorFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

import app.ui.sheet.TransitionSheetFragment;

public abstract class BaseInjectedFragment extends TransitionSheetFragment implements t7.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean disableContextFix;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void L(Activity activity) {
        this.G = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // Passes on first attach (no wrapper yet) or when the wrapper's base, via f_2.b, is this
        // same activity; any other context fails here.
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Guarded by injected, so injection runs once even if both L and M run during one attach.
        if (!this.injected) {
            this.injected = true;
            SubjectEditorFragmentInjector subjectEditorFragmentInjector = (SubjectEditorFragmentInjector) f();
            // The cast fails fast if this is not the expected fragment type
            SubjectEditorFragment subjectEditorFragment = (SubjectEditorFragment) this;
            subjectEditorFragmentInjector.inject();
        }
    }

    /**
     * Every inflater handed out is cloned onto a wrapper that carries this fragment.
     */
    public final LayoutInflater S(Bundle bundle) {
        LayoutInflater inflater = super.S(bundle);
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override // t7.b_2
    public final Object f() {
        // Double-checked locking; volatile makes a fully built manager visible to other threads
        // without taking the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    /**
     * Builds the wrapper only once; later calls keep the first host context, which L checks
     * against the activity.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.u(), this);
            this.disableContextFix = p7.a_2.a(super.u());
        }
    }

    public final void M(Context context) {
        super.M(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SubjectEditorFragmentInjector subjectEditorFragmentInjector = (SubjectEditorFragmentInjector) f();
            // The cast fails fast if this is not the expected fragment type
            SubjectEditorFragment subjectEditorFragment = (SubjectEditorFragment) this;
            subjectEditorFragmentInjector.inject();
        }
    }

    @Override
    public final n0_2.b_2 j() {
        return r7.a_2.b(this, super.j());
    }

    public final Context u() {
        // Returns null while there is no host context, unless disableContextFix is set, in which
        // case the wrapper is still returned.
        if (super.u() == null && !this.disableContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
