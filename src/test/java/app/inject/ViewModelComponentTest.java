/*
 * Checks the dependency wiring behind view models and screens under Robolectric. The
 * ViewModelComponent's provider map must build each listed view model fresh and hand it the DAOs
 * of the app's database. Test activities and fragments that hold Hilt component managers, as the
 * app's screens do, must reach components that implement the screens' injector interfaces.
 * Finally, view models are obtained through Hilt's default factories, which must also fall back to
 * a plain factory for a class the map does not list.
 */
package app.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.subject.SubjectEditorContainerInjector;
import app.subject.SubjectEditorFragmentInjector;
import app.task.FragmentInjector;
import app.ui.subject.SubjectFragmentInjector;

import com.bravitec.fokus.AppRule;
import com.bravitec.fokus.features.subject.SubjectViewModel;
import com.bravitec.fokus.features.task.editor.TaskEditorViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Map;

import javax.inject.Provider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewModelComponentTest {

    @Rule
    public AppRule rule = new AppRule();

    /** An activity that holds its component as the app's screens do. */
    public static class HostActivity extends FragmentActivity implements GeneratedComponentManager<Object> {
        /**
         * Created on the first request and then kept, so repeated calls return the same component,
         * as the test asserts.
         */
        ActivityComponentManager manager;

        @Override
        public Object generatedComponent() {
            if (manager == null) {
                manager = new ActivityComponentManager(this);
            }
            return manager.generatedComponent();
        }
    }

    /** A fragment that holds its component as the app's screens do. */
    public static class HostFragment extends Fragment implements GeneratedComponentManager<Object> {
        /**
         * Built lazily in the same way. The test adds the fragment to its activity before the
         * first request is made.
         */
        FragmentComponentManager manager;

        @Override
        public Object generatedComponent() {
            if (manager == null) {
                manager = new FragmentComponentManager(this);
            }
            return manager.generatedComponent();
        }
    }

    /** Not listed by ViewModelComponent. */
    public static class OtherViewModel extends ViewModel {
    }

    @Test
    public void everyListedViewModelIsBuiltAnewWithItsRepository() throws Exception {
        // The map is keyed by view model class name and must hold exactly twelve entries.
        Map<String, Provider<ViewModel>> providers = new ViewModelComponent(rule.component, new SavedStateParams(null, null)).getViewModelProviders();
        assertEquals(12, providers.size());
        for (Map.Entry<String, Provider<ViewModel>> entry : providers.entrySet()) {
            // Each provider is called twice. The first result must be an instance of the keyed
            // class and the second a different object, so no provider hands out a cached instance.
            ViewModel first = entry.getValue().get();
            assertEquals(entry.getKey(), first.getClass().getName());
            assertNotSame(first, entry.getValue().get());
        }
        SubjectViewModel subjects = (SubjectViewModel) providers.get(SubjectViewModel.class.getName()).get();
        // The repository must hold the very DAO of the component's database instance, not one from
        // a second database.
        assertSame(rule.component.getAppDatabaseProvider().get().subjectDao(), subjects.subjectRepository.subjectDao);
    }

    @Test
    public void screensReachTheirComponentsAndViewModelFactory() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The activity component must implement the subject editor container's injector interface.
        assertTrue(activity.generatedComponent() instanceof SubjectEditorContainerInjector);
        assertSame(activity.generatedComponent(), activity.generatedComponent());

        HostFragment fragment = new HostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "screen").commitNow();
        Object fragmentComponent = fragment.generatedComponent();
        // One fragment component serves all three fragment injector interfaces.
        assertTrue(fragmentComponent instanceof SubjectFragmentInjector);
        assertTrue(fragmentComponent instanceof FragmentInjector);
        assertTrue(fragmentComponent instanceof SubjectEditorFragmentInjector);
        // The fragment's context may be a wrapper; findActivity must still unwrap it back to the
        // host activity.
        assertSame(activity, FragmentComponentManager.findActivity(fragment.requireContext()));

        ViewModelProvider.Factory fallback = new ViewModelProvider.NewInstanceFactory();
        // Hilt's activity factory builds TaskEditorViewModel with its repository. OtherViewModel
        // is not in the map, so it has to come from the NewInstanceFactory fallback.
        ViewModelProvider provider = new ViewModelProvider(activity, DefaultViewModelFactories.getActivityFactory(activity, fallback));
        assertTrue(provider.get(TaskEditorViewModel.class).taskRepository != null);
        assertTrue(provider.get(OtherViewModel.class) != null);
        ViewModelProvider fragments = new ViewModelProvider(fragment, DefaultViewModelFactories.getFragmentFactory(fragment, fallback));
        // The fragment factory likewise injects SubjectViewModel, including its preference
        // manager.
        assertTrue(fragments.get(SubjectViewModel.class).preferenceManager != null);
    }
}
