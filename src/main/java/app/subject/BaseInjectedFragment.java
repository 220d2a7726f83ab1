package app.subject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bravitec.fokus.features.subject.editor.SubjectEditorFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.sheet.TransitionSheetFragment;

public abstract class BaseInjectedFragment extends TransitionSheetFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes on first attach (no wrapper yet) or when the wrapper's base, via findActivity, is this
        // same activity; any other context fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Guarded by injected, so injection runs once even if both onAttach callbacks run during one attach.
        if (!this.injected) {
            this.injected = true;
            SubjectEditorFragmentInjector subjectEditorFragmentInjector = (SubjectEditorFragmentInjector) generatedComponent();
            // The cast fails fast if this is not the expected fragment type
            SubjectEditorFragment subjectEditorFragment = (SubjectEditorFragment) this;
            subjectEditorFragmentInjector.inject();
        }
    }

    /**
     * Every inflater handed out is cloned onto a wrapper that carries this fragment.
     */
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; volatile makes a fully built manager visible to other threads
        // without taking the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Builds the wrapper only once; later calls keep the first host context, which onAttach(Activity) checks
     * against the activity.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SubjectEditorFragmentInjector subjectEditorFragmentInjector = (SubjectEditorFragmentInjector) generatedComponent();
            // The cast fails fast if this is not the expected fragment type
            SubjectEditorFragment subjectEditorFragment = (SubjectEditorFragment) this;
            subjectEditorFragmentInjector.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final Context getContext() {
        // Returns null while there is no host context, unless disableContextFix is set, in which
        // case the wrapper is still returned.
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
