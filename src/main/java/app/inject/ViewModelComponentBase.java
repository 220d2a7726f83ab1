/*
 * Gives Hilt's view model factory its class-name-to-provider map. The factory reads the map
 * through getHiltViewModelMap, which forwards to the abstract getter that a concrete component
 * fills in.
 */
package app.inject;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

/** The component of one view model: Hilt's view model factory builds the view model from its map. */
public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /** Each view model class name with the provider that builds it. */
    public abstract Map<String, Provider<ViewModel>> getViewModelProviders();

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return getViewModelProviders();
    }
}
