/*
 * Exercises shared sheet behaviour inside a SubjectEditorContainer activity that Robolectric
 * builds and resumes. It covers TaskEditorFragment, the helpers on BaseSheetFragment's companion,
 * SheetHostFragment and PreferenceBaseFragment. Nested Container fragments build a parent chain
 * two levels deep, so the drawer lookup is checked across fragment managers. The other tests cover
 * keyboard hiding, fragment-result listeners, toolbar navigation, the container-transform
 * settings, window insets, the expanded bottom sheet and preference summaries. AppRule wraps every
 * test, and its idle method lets the shown dialog settle.
 */
package app.ui.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.bravitec.fokus.AppRule;
import com.bravitec.fokus.R;
import com.bravitec.fokus.features.subject.editor.SubjectEditorContainer;
import com.bravitec.fokus.features.task.editor.TaskEditorFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.transition.Hold;
import com.google.android.material.transition.MaterialContainerTransform;
import com.google.android.material.transition.MaterialElevationScale;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SheetsTest {

    /**
     * JUnit reads only public rule fields, so the field must stay public.
     */
    @Rule
    public AppRule rule = new AppRule();

    /** A fragment whose view holds a child container of the given id (and is a DrawerLayout if asked). */
    public static class Container extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
            // requireArguments throws when no arguments were set, so instances must come from
            // container(), which always sets both keys.
            Bundle args = requireArguments();
            ViewGroup root = args.getBoolean("drawer") ? new DrawerLayout(requireContext()) : new FrameLayout(requireContext());
            // Only the drawer variant takes the drawer_layout id. The plain variant gets a
            // generated id so it can never match the drawer lookup.
            root.setId(args.getBoolean("drawer") ? R.id.drawer_layout : View.generateViewId());
            FrameLayout child = new FrameLayout(requireContext());
            child.setId(args.getInt("child"));
            // -1 is MATCH_PARENT for both sides, so the child container fills the root and a child
            // fragment placed in it gets a full-size view.
            root.addView(child, new ViewGroup.LayoutParams(-1, -1));
            return root;
        }
    }

    /**
     * The arguments say whether the root is a DrawerLayout and give the id of the child container
     * that a child fragment manager adds into.
     */
    private static Container container(boolean drawer, int child) {
        Container fragment = new Container();
        Bundle args = new Bundle();
        args.putBoolean("drawer", drawer);
        args.putInt("child", child);
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentActivity activity() {
        // setup moves the activity through create, start and resume, so fragments committed
        // afterwards go straight to the resumed state.
        return Robolectric.buildActivity(SubjectEditorContainer.class).setup().get();
    }

    private TaskEditorFragment sheet(FragmentActivity activity) {
        TaskEditorFragment sheet = new TaskEditorFragment();
        // commitNow runs the transaction at once, so the sheet's view exists before the caller
        // looks it up.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
        return sheet;
    }

    @Test
    public void sheetSetsItsTransitionsAndFindsTheDrawerThroughItsParents() {
        FragmentActivity activity = activity();
        // The chain is outer (DrawerLayout root, child 101), then middle (FrameLayout root, child
        // 102), then the sheet, so the drawer lies two fragment levels above it.
        Container outer = container(true, 101);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, outer).commitNow();
        Container middle = container(false, 102);
        outer.getChildFragmentManager().beginTransaction().add(101, middle).commitNow();
        TaskEditorFragment inner = new TaskEditorFragment();
        middle.getChildFragmentManager().beginTransaction().add(102, inner).commitNow();

        // findDrawerLayout must climb through both parent fragments to the outer root. A sheet
        // added straight to the activity content has no such ancestor and gets null.
        assertSame(outer.requireView(), inner.findDrawerLayout());
        assertNull(sheet(activity).findDrawerLayout());
        assertTrue(inner.getEnterTransition() instanceof Hold);
        assertTrue(inner.getReturnTransition() instanceof Hold);
        assertTrue(inner.getExitTransition() instanceof MaterialElevationScale);
        // The reenter scale is expected to last 300 ms, the same duration checked for the
        // container transform below.
        assertEquals(300L, ((MaterialElevationScale) inner.getReenterTransition()).getDuration());
    }

    @Test
    public void keyboardResultsNavigationAndContainerTransform() {
        FragmentActivity activity = activity();
        TaskEditorFragment sheet = sheet(activity);
        EditText field = sheet.requireView().findViewById(R.id.notes_field);
        field.requestFocus();
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(field, 0);
        // The outcome depends on the view passed: given the focused field, the keyboard stays
        // visible; given the sheet's root view, it is hidden.
        sheet.hideKeyboard(field);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        sheet.hideKeyboard(sheet.requireView());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        List<String> results = new ArrayList<>();
        // One listener serves both keys, and results arrive in the order they are set, not the
        // order of the key array.
        sheet.registerResultListeners(new String[]{"picked", "cleared"}, (key, bundle) -> results.add(key));
        activity.getSupportFragmentManager().setFragmentResult("cleared", new Bundle());
        activity.getSupportFragmentManager().setFragmentResult("picked", new Bundle());
        assertEquals(List.of("cleared", "picked"), results);

        MaterialToolbar toolbar = new MaterialToolbar(activity);
        int[] navigations = {0};
        // The callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE. A
        // null second argument is accepted.
        sheet.setupNavigation(toolbar, null, () -> { navigations[0]++; return kotlin.Unit.INSTANCE; });
        assertEquals(R.drawable.ic_close, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
        // Once a navigation icon is set, the toolbar's first child is the navigation button, so
        // one click must run the callback exactly once.
        toolbar.getChildAt(0).performClick();
        assertEquals(1, navigations[0]);

        // createSheetConfig lives on the Kotlin companion object, so Java reaches it through
        // Companion.
        MaterialContainerTransform config = BaseSheetFragment.Companion.createSheetConfig(sheet);
        assertEquals(R.id.sheet_container, config.getDrawingViewId());
        assertEquals(300L, config.getDuration());
        assertEquals(activity.getColor(R.color.dn_background), config.getContainerColor());
        // Start and end container colours both equal the background colour, so the transform never
        // shifts colour.
        assertEquals(config.getContainerColor(), config.getEndContainerColor());
        assertTrue(config.getInterpolator() instanceof FastOutSlowInInterpolator);
    }

    @Test
    public void insetsSetTheToolbarBottomBarAndContentMargins() {
        Context context = activity();
        CoordinatorLayout layout = new CoordinatorLayout(context);
        MaterialToolbar toolbar = new MaterialToolbar(context);
        View bottom = new View(context);
        View content = new View(context);
        for (View view : new View[]{toolbar, bottom, content}) {
            // CoordinatorLayout params are margin params, which the inset handler needs in order
            // to set margins. The 10 by 10 size only gives each view a layout.
            layout.addView(view, new CoordinatorLayout.LayoutParams(10, 10));
        }
        BaseSheetFragment.Companion.applyInsetsPadding(layout, toolbar, new View[]{content}, bottom);

        // System bars are inset 24 at the top and 30 at the bottom, with zero at the sides.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 30)).build();
        ViewCompat.dispatchApplyWindowInsets(layout, insets);

        int barMargin = (int) context.getResources().getDimension(R.dimen.__mini_bottom_bar_margin_bottom);
        // With these insets the toolbar gets a top margin of 24 and each content view a bottom
        // margin of 30. The bottom bar gets its own margin dimension plus 30.
        assertEquals(24, ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).topMargin);
        assertEquals(barMargin + 30, ((ViewGroup.MarginLayoutParams) bottom.getLayoutParams()).bottomMargin);
        assertEquals(30, ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).bottomMargin);
    }

    @Test
    public void bottomSheetOpensExpanded() throws Exception {
        FragmentActivity activity = activity();
        SheetHostFragment host = new SheetHostFragment();
        host.show(activity.getSupportFragmentManager(), "sheet");
        // Showing a dialog fragment is posted, so the looper must run before the dialog exists.
        AppRule.idle();

        BottomSheetDialog dialog = (BottomSheetDialog) host.getDialog();
        assertTrue(dialog.isShowing());
        // design_bottom_sheet is the material library's id for the sheet frame in a
        // BottomSheetDialog, and BottomSheetBehavior.from reads that frame's state.
        FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
    }

    /** Settings with one preference. */
    public static class Settings extends PreferenceBaseFragment {
        @Override
        public void onCreatePreferences(Bundle state, String rootKey) {
            // A screen with one keyed preference gives setPreferenceSummary one known key and
            // leaves every other key unknown.
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
            Preference reminder = new Preference(requireContext());
            reminder.setKey("reminder");
            screen.addPreference(reminder);
            setPreferenceScreen(screen);
        }
    }

    @Test
    public void preferenceSummaryIsSetAndAnUnknownKeyIgnored() {
        FragmentActivity activity = activity();
        Settings settings = new Settings();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();

        settings.setPreferenceSummary("reminder", "Every morning");
        // A key with no preference must be ignored without throwing, and the known preference
        // keeps its summary.
        settings.setPreferenceSummary("unknown", "Nothing");
        assertEquals("Every morning", settings.findPreference("reminder").getSummary().toString());
    }
}
