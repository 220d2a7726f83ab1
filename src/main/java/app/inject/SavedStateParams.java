/*
 * Pairs a view model's SavedStateHandle with its lifecycle so that a ViewModelComponent can be
 * built from one value. Both may be null when a component is built only to read its provider map.
 */
package app.inject;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

/** What a ViewModelComponent is built with for one view model: its saved state and lifecycle. */
public final class SavedStateParams {
    public final SavedStateHandle savedStateHandle;
    public final ViewModelLifecycle viewModelLifecycle;

    public SavedStateParams(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
    }
}
