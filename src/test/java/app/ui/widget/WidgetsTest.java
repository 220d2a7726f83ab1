/*
 * Tests small widgets and helpers inside an EventEditorContainer activity. It covers
 * ThrottledClickListener, ScrollPositionListener and TypefaceCache, and CalendarScrollListener and
 * CalendarRefreshRunnable on a CalendarView. It also covers DialogHost with its dismiss actions,
 * DatePickerStyle's colour fallbacks, TextViewClickAction and several small classes. Much of this
 * behaviour runs through posted work, so tests idle the main looper before they check results.
 */
package app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.backup.ContextHolder;
import app.backup.PermissionUtils;
import app.datepicker.DatePickerStyle;
import app.datepicker.TextViewClickAction;
import app.storage.StorageScope;
import app.subject.DismissDialogAction;
import app.subject.DismissPickerAction;
import app.ui.calendar.CalendarRefreshRunnable;
import app.ui.calendar.CalendarScrollListener;
import app.ui.config.ScreenFactory;
import app.ui.marker.EmptyHolder;
import app.ui.toolbar.ToolbarPopupMenu;

import com.afollestad.date.controllers.MinMaxController;
import com.afollestad.date.data.DayOfWeek;
import com.afollestad.date.data.MonthItem;
import com.afollestad.date.data.snapshot.MonthSnapshot;
import com.bravitec.fokus.R;
import com.bravitec.fokus.features.event.editor.EventEditorContainer;
import com.google.android.material.color.MaterialColors;
import com.kizitonwose.calendarview.CalendarView;

import dialog.DialogHost;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Each test gets a new activity, and views under test are added to its content FrameLayout.
     */
    private final Activity activity = Robolectric.buildActivity(EventEditorContainer.class).setup().get();

    @Test
    public void throttledClickPassesOnceUntilThePostedResetReopensTheGuard() {
        List<Object> clicks = new ArrayList<>();
        View button = new View(activity);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(button);
        // The second click arrives before the posted reset has run, so it is dropped. After the
        // looper idles, the guard reopens and the third click passes.
        button.setOnClickListener(new ThrottledClickListener(view -> clicks.add(view)));

        button.performClick();
        button.performClick();
        assertEquals(1, clicks.size());
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        assertEquals(2, clicks.size());
    }

    @Test
    public void scrollStepsUpdateTheAnchorAndTypefacesAreCachedOrFallBack() {
        CalendarView list = new CalendarView(activity);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(list, new FrameLayout.LayoutParams(-1, 10));
        list.setup(YearMonth.of(2026, 1), YearMonth.of(2026, 12));
        // Idling lets the work posted by setup and the first layout finish before scrolling.
        shadowOf(Looper.getMainLooper()).idle();
        View anchor = new View(activity);
        list.addOnScrollListener(new ScrollPositionListener(anchor, list));
        list.scrollBy(0, 30);
        // Scrolling down raises the anchor's elevation, and scrolling back to the top returns it
        // to exactly 0.
        assertTrue(anchor.getElevation() > 0f);
        list.scrollBy(0, -30);
        assertEquals(0f, anchor.getElevation(), 0f);

        Typeface serif = TypefaceCache.getTypeface("serif");
        // A second lookup returns the same object, which is also stored in the static cache under
        // the family name.
        assertSame(serif, TypefaceCache.getTypeface("serif"));
        assertSame(serif, TypefaceCache.cache.get("serif"));
    }

    @Test
    public void calendarRefreshesOnlyWhenAScrollSettles() {
        CalendarView calendar = new CalendarView(activity);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(calendar, new FrameLayout.LayoutParams(-1, 10));
        calendar.setup(YearMonth.of(2026, 1), YearMonth.of(2026, 12));
        shadowOf(Looper.getMainLooper()).idle();
        List<YearMonth> heard = new ArrayList<>();
        // Every month the calendar reports is collected here.
        calendar.monthScrollListener = month -> heard.add(month);
        CalendarScrollListener listener = new CalendarScrollListener(calendar);

        // While dragging nothing is reported; only settling to idle reports the first visible
        // month.
        listener.onScrollStateChanged(calendar, RecyclerView.SCROLL_STATE_DRAGGING);
        assertTrue(heard.isEmpty());
        listener.onScrollStateChanged(calendar, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(List.of(YearMonth.of(2026, 1)), heard);
        ((androidx.recyclerview.widget.LinearLayoutManager) calendar.getLayoutManager()).scrollToPositionWithOffset(3, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Both runs see the same first month, but only one report is added, so the runnable
        // reports only when the visible month has changed.
        new CalendarRefreshRunnable(calendar).run();
        new CalendarRefreshRunnable(calendar).run();
        assertEquals(List.of(YearMonth.of(2026, 1), YearMonth.of(2026, 4)), heard);
    }

    @Test
    public void dialogRunsItsCallbacksAndTheActionsDismissIt() {
        DialogHost dialog = new DialogHost(activity);
        List<String> events = new ArrayList<>();
        dialog.showListeners.add(shown -> events.add("shown"));
        dialog.dismissListeners.add(gone -> events.add("dismissed"));
        // The expected order shows the recording listener runs before this action dismisses the
        // dialog.
        dialog.showListeners.add(new DismissDialogAction(dialog));
        dialog.show();
        // Idling lets the posted show and dismiss callbacks run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("shown", "dismissed"), events);
        assertFalse(dialog.isShowing());

        DialogHost picker = new DialogHost(activity);
        picker.show();
        new DismissPickerAction(picker).invoke(picker);
        assertFalse(picker.isShowing());
    }

    @Test
    public void datePickerColoursComeFromTheArrayElseTheTheme() {
        // A null attribute set yields a typed array with no values, so the selection colour falls
        // back to the theme's colorAccent.
        TypedArray empty = activity.obtainStyledAttributes(null, R.styleable.DatePicker);
        DatePickerStyle style = new DatePickerStyle(activity, empty, Typeface.DEFAULT, new MinMaxController());
        assertEquals(MaterialColors.getColor(activity, R.attr.colorAccent, 0), style.selectionColor);
        TypedArray given = activity.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.date_picker_selection_color, "#FF112233").build(), R.styleable.DatePicker);
        // A colour given in the attributes is used unchanged, and the last constructor argument
        // may be null.
        assertEquals(0xFF112233, new DatePickerStyle(activity, given, Typeface.DEFAULT, null).selectionColor);
        // The theme's secondary text colour is a state list: its default colour, as a typed array reads it.
        int secondary = activity.obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary}).getColor(0, 0);
        // The disabled background keeps the secondary text colour's red, green and blue with alpha
        // 76 of 255.
        assertEquals(Color.argb(76, Color.red(secondary), Color.green(secondary), Color.blue(secondary)), style.disabledBackgroundColor);

        List<Object> picked = new ArrayList<>();
        MonthItem.DayOfMonth day = new MonthItem.DayOfMonth(DayOfWeek.MONDAY, new MonthSnapshot(0, 2020), 6, false);
        // The click action hands its own day to the callback unchanged, whatever view was clicked.
        new TextViewClickAction(item -> picked.add(item), day).invoke(new TextView(activity));
        assertEquals(List.of(day), picked);
    }

    @Test
    public void smallPiecesDoWhatTheirNamesSay() {
        ScreenFactory factory = new ScreenFactory();
        // Each call is expected to return a new instance.
        assertNotSame(factory.defaultPlatformRandom(), factory.defaultPlatformRandom());
        int[] calls = {0};
        // StorageScope runs its supplier once when constructed, and its emptyFragments starts
        // empty.
        StorageScope scope = new StorageScope(() -> calls[0]++);
        assertEquals(1, calls[0]);
        assertFalse(scope.emptyFragments.iterator().hasNext());

        // Storage permission reads as denied until READ_EXTERNAL_STORAGE is granted through the
        // application shadow.
        assertEquals(PackageManager.PERMISSION_DENIED, PermissionUtils.hasStoragePermission(activity));
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        assertEquals(PackageManager.PERMISSION_GRANTED, PermissionUtils.hasStoragePermission(activity));
        ToolbarPopupMenu popup = new ToolbarPopupMenu(activity, new View(activity), new ToolbarPopupMenu.Config(app.ui.toolbar.NullSupplier.instance));
        popup.setEnterTransition(new android.transition.Fade());
        // A transition set on the pop-up beforehand must be cleared to null.
        PermissionUtils.clearEnterTransition(popup);
        assertNull(popup.getEnterTransition());

        Context other = activity.getApplicationContext();
        // The holder keeps exactly the context it was given.
        assertSame(other, new ContextHolder(other).context);
        // Only construction is checked, and it must not throw.
        new EmptyHolder(new EmptyHolder.Marker());
    }
}
