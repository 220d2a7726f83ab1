/*
 * Builds the component tree under FokusComponent. Each RetainedComponent holds a lifecycle and
 * builds ScreenComponents. Each ScreenComponent builds FragmentScreenComponents. Both screen
 * levels hand Hilt a view model factory made by viewModelFactories(), which uses ViewModelBuilder
 * to create one ViewModelComponent per view model. The inner classes reach the shared
 * FokusComponent through the outer builder, which must therefore outlive them.
 */
package app.inject;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.subject.SubjectEditorContainerInjector;
import app.subject.SubjectEditorFragmentInjector;
import app.task.FragmentInjector;
import app.ui.subject.SubjectFragmentInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Builds the components below FokusComponent that Hilt's component managers and view model
 * factories ask for: one retained across an activity's configuration changes, one per activity,
 * one per fragment, and a ViewModelComponent per view model.
 */
public final class SubcomponentBuilder implements ActivityRetainedComponentBuilder {
    /**
     * The parent shared by every component this builder creates.
     */
    public final FokusComponent component;

    public SubcomponentBuilder(FokusComponent component) {
        this.component = component;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Every call yields a new retained component with its own lifecycle.
        return new RetainedComponent();
    }

    /** Hilt's factory for the view models listed by ViewModelComponent; any other class goes to the delegate. */
    DefaultViewModelFactories.InternalFactoryFactory viewModelFactories() {
        // This component is built only to read the key set of its provider map. Null saved state
        // and lifecycle are enough for that, because no provider is invoked here.
        ViewModelComponent listing = new ViewModelComponent(component, new SavedStateParams(null, null));
        // The key set names the view model classes that Hilt's factory creates itself.
        // ViewModelBuilder is how it gets a fresh component for each one.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(listing.getViewModelProviders().keySet(), new ViewModelBuilder());
    }

    public final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * One lifecycle per retained component. It is returned on every call of
         * getActivityRetainedLifecycle.
         */
        public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                // Stays null if build is called before activity().
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    // A new component for each build. It is inner to the outer builder, so it
                    // shares that builder's FokusComponent.
                    return new ScreenComponent(activity);
                }
            };
        }
    }

    /** The component of one activity. */
    public final class ScreenComponent implements ActivityComponent, GeneratedComponent, SubjectEditorContainerInjector,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint {
        public final Activity activity;

        ScreenComponent(Activity activity) {
            this.activity = activity;
        }

        /** The activities have no injected members. */
        @Override
        public void inject() {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds a new factory on every call, each with its own listing component.
            return viewModelFactories();
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                // Stays null if build is called before fragment().
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentScreenComponent(fragment);
                }
            };
        }
    }

    /** The component of one fragment. */
    public final class FragmentScreenComponent implements FragmentComponent, GeneratedComponent, SubjectFragmentInjector,
            FragmentInjector, SubjectEditorFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint {
        public final Fragment fragment;

        FragmentScreenComponent(Fragment fragment) {
            this.fragment = fragment;
        }

        /** The fragments have no injected members. */
        @Override
        public void inject() {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Same factory source as the activity level, so fragments and activities see the same
            // set of view models.
            return viewModelFactories();
        }
    }

    /** Builds the ViewModelComponent that one view model is created in. */
    final class ViewModelBuilder implements ViewModelComponentBuilder {
        /**
         * Both values stay null until their setters run. build passes whatever was set.
         */
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = lifecycle;
            return this;
        }

        @Override
        public dagger.hilt.android.components.ViewModelComponent build() {
            // Each build makes a separate component, so view models never share saved state or
            // lifecycle.
            return new ViewModelComponent(component, new SavedStateParams(savedStateHandle, viewModelLifecycle));
        }
    }
}
