/*
 * Checks ToolbarMenuHelper and ToolbarPopupMenu on a MaterialToolbar inside an
 * EventEditorContainer activity. installMenuHandler must attach an OverflowClickListener to the
 * overflow button exactly once. That holds whether the button already exists, appears later in the
 * action menu, or comes with the action menu itself. Clicking the button opens a pop-up of
 * RecyclerView pages inside a MenuContainerView. A sub-menu slides in from the right, going back
 * slides the earlier page in from the left, and BACK steps back a page or closes the pop-up on the
 * first page. The chosen item reaches the handler together with the button as anchor, and each
 * call is recorded in handled.
 */
package app.ui.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitec.fokus.features.event.editor.EventEditorContainer;
import com.google.android.material.appbar.MaterialToolbar;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolbarMenuTest {

    private final Activity activity = Robolectric.buildActivity(EventEditorContainer.class).setup().get();
    private final List<Object[]> handled = new ArrayList<>();
    /**
     * Records each item and anchor pair. The boolean from List.add serves as the Kotlin function's
     * return value.
     */
    private final Function2<Object, Object, Object> handler = (item, anchor) -> handled.add(new Object[]{item, anchor});

    private MaterialToolbar toolbar() {
        MaterialToolbar toolbar = new MaterialToolbar(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(toolbar);
        return toolbar;
    }

    /**
     * Builds Share (id 1) and a Sort sub-menu (id 2) holding Name (3) and Date (4). Items added
     * this way carry no show-as-action flag, so they go to the overflow and make the overflow
     * button appear.
     */
    private static void addItems(MaterialToolbar toolbar) {
        Menu menu = toolbar.getMenu();
        menu.add(0, 1, 0, "Share");
        SubMenu sort = menu.addSubMenu(0, 2, 0, "Sort");
        sort.add(0, 3, 0, "Name");
        sort.add(0, 4, 0, "Date");
    }

    /**
     * Breadth-first search that returns null when nothing matches. With overflow true, type is
     * ignored and may be null, and it returns the view whose ActionMenuView params mark it as the
     * overflow button. Otherwise it returns the first instance of type.
     */
    private static View find(View root, Class<?> type, boolean overflow) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            boolean isOverflow = view.getLayoutParams() instanceof ActionMenuView.LayoutParams
                    && ((ActionMenuView.LayoutParams) view.getLayoutParams()).isOverflowButton;
            if (overflow ? isOverflow : type.isInstance(view)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    queue.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return null;
    }

    private static void idle(long millis) {
        // Runs queued main-looper tasks while advancing the clock by millis, so posted work and
        // animations up to that time finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Binds the overflow button once it exists, then no more. */
    private void assertBoundOnce(MaterialToolbar toolbar) {
        // Finds the overflow button and expects the installed listener on it.
        View button = find(toolbar, null, true);
        assertTrue(shadowOf(button).getOnClickListener() instanceof OverflowClickListener);
        // After the listener is cleared, adding a menu item and a child to the action menu would
        // re-fire any hook still registered. The listener staying null shows the binding happened
        // only once.
        button.setOnClickListener(null);
        toolbar.getMenu().add(0, 9, 0, "More");
        ((ViewGroup) find(toolbar, ActionMenuView.class, false)).addView(new View(activity));
        assertNull(shadowOf(button).getOnClickListener());
    }

    @Test
    public void overflowButtonIsBoundNowWhenItExists() {
        MaterialToolbar toolbar = toolbar();
        addItems(toolbar);
        ToolbarMenuHelper.installMenuHandler(toolbar, handler);
        assertBoundOnce(toolbar);
    }

    @Test
    public void overflowButtonIsBoundWhenAddedToTheActionMenu() {
        MaterialToolbar toolbar = toolbar();
        // getMenu creates the action menu view but no overflow button yet, because the menu has no
        // items.
        toolbar.getMenu();
        assertTrue(find(toolbar, ActionMenuView.class, false) != null);
        ToolbarMenuHelper.installMenuHandler(toolbar, handler);
        addItems(toolbar);
        assertBoundOnce(toolbar);
    }

    @Test
    public void overflowButtonIsBoundWhenTheActionMenuComes() {
        MaterialToolbar toolbar = toolbar();
        // Installed before getMenu, so neither the action menu view nor the overflow button exists
        // yet.
        ToolbarMenuHelper.installMenuHandler(toolbar, handler);
        addItems(toolbar);
        assertBoundOnce(toolbar);
    }

    @Test
    public void popupListsItemsOpensSubMenusAndHandsOnTheClickedItem() {
        MaterialToolbar toolbar = toolbar();
        addItems(toolbar);
        ToolbarMenuHelper.installMenuHandler(toolbar, handler);
        View button = find(toolbar, null, true);
        button.performClick();
        // The pop-up is the latest PopupWindow the application shadow saw, cast to
        // ToolbarPopupMenu.
        ToolbarPopupMenu popup = (ToolbarPopupMenu) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // A short idle lets the first page's RecyclerView lay out its rows.
        idle(10);
        MenuContainerView container = popup.container;
        RecyclerView root = (RecyclerView) container.getChildAt(0);
        assertEquals("Share", ((TextView) root.getChildAt(0)).getText().toString());

        // The second row is the Sort sub-menu, and clicking it adds a second page to the
        // container.
        root.getChildAt(1).performClick();
        assertEquals(2, container.getChildCount());
        RecyclerView sort = (RecyclerView) container.getChildAt(1);
        // The new page starts one container width to the right, so a 400-pixel container gives a
        // translationX of 400.
        assertEquals(container.getWidth(), sort.getTranslationX(), 0.5f);
        idle(1000);
        // After the slide the old page is removed, and the container height becomes its top and
        // bottom padding plus the page height.
        assertEquals(1, container.getChildCount());
        assertSame(sort, container.getChildAt(0));
        assertEquals(container.getPaddingTop() + container.getPaddingBottom() + sort.getHeight(), container.getLayoutParams().height);

        // BACK, as the window delivers it, goes back one page.
        pressBack(popup);
        idle(1000);
        assertTrue(popup.isShowing());
        assertEquals("Share", ((TextView) ((RecyclerView) container.getChildAt(0)).getChildAt(0)).getText().toString());
        ((RecyclerView) container.getChildAt(0)).getChildAt(1).performClick();
        idle(1000);
        sort = (RecyclerView) container.getChildAt(0);

        // The sub-menu's header goes back, sliding in from the left.
        sort.getChildAt(0).performClick();
        RecyclerView back = (RecyclerView) container.getChildAt(1);
        // Going back, the earlier page starts a quarter width to the left, so a 400-pixel
        // container gives -100.
        assertEquals(-0.25f * container.getWidth(), back.getTranslationX(), 0.5f);
        idle(1000);
        // The first row of the restored root page is Share. Clicking it must dismiss the pop-up
        // and pass the item and the overflow button to the handler.
        back.getChildAt(0).performClick();
        assertTrue(!popup.isShowing());
        MenuItem share = (MenuItem) handled.get(0)[0];
        assertEquals("Share", share.getTitle().toString());
        assertSame(button, handled.get(0)[1]);

        // On the first page BACK closes the pop-up.
        button.performClick();
        ToolbarPopupMenu again = (ToolbarPopupMenu) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        idle(10);
        pressBack(again);
        assertTrue(!again.isShowing());
    }

    private static void pressBack(ToolbarPopupMenu popup) {
        // Sends a down then an up BACK event to the pop-up's root view: pre-IME first, then normal
        // dispatch if nothing consumed it.
        View root = popup.getContentView().getRootView();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (!root.dispatchKeyEventPreIme(event)) {
                root.dispatchKeyEvent(event);
            }
        }
    }

    @Test
    public void aRowWithoutAModelFails() {
        // MenuHost takes an item callback and a sub-menu callback, and the item callback records
        // into handled so an accidental call would show.
        MenuHost host = new MenuHost(item -> { handled.add(new Object[]{item}); return Unit.INSTANCE; }, sub -> Unit.INSTANCE);
        TextView row = new TextView(activity);
        // No item is ever bound to these holders, so a click reads an uninitialised model and
        // throws, and neither callback runs.
        new MenuItemViewHolder(row, host);
        assertThrows(UninitializedPropertyAccessException.class, row::performClick);
        TextView subRow = new TextView(activity);
        new SubMenuViewHolder(subRow, host);
        assertThrows(UninitializedPropertyAccessException.class, subRow::performClick);
        assertTrue(handled.isEmpty());
    }
}
