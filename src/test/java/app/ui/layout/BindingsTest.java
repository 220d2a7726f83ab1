/*
 * Checks the view-binding classes against layouts inflated under Robolectric. Each binding must
 * hand back the same view objects that findViewById returns for its ids and report which layout it
 * was bound from. A bind must fail with a NullPointerException naming the first absent id, or with
 * a ClassCastException when the root view has the wrong type.
 */
package app.ui.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.bravitec.fokus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bindings find their views by the numbers in the code. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Built from the Robolectric application, so each inflate reads the app's compiled layout
     * resources.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    private View inflate(int layout) {
        // A null parent with attachToRoot false returns the layout's own root view, which is the
        // view the bind methods take.
        return inflater.inflate(layout, null, false);
    }

    @Test
    public void dayCellCheckableRowAndMonthHeaderBind() {
        View day = inflate(R.layout.item_day);
        ItemDayBinding cell = ItemDayBinding.bind(day);
        // The day layout is expected to report layout type 0 and the checkable row type 1, so one
        // binding class covers both layouts.
        assertEquals(0, cell.layoutType);
        assertSame(day.findViewById(R.id.day_text), cell.dayText);
        assertSame(day.findViewById(R.id.dot_view), cell.dotView);
        assertSame(day.findViewById(R.id.selected_placeholder), cell.selectedPlaceholder);

        View checkable = inflate(R.layout.item_checkable);
        ItemDayBinding row = ItemDayBinding.bindCheckable(checkable);
        assertEquals(1, row.layoutType);
        // In the checkable layout a check box fills the title slot, and the row's action view
        // fills the selected placeholder.
        assertTrue(row.title instanceof AppCompatCheckBox);
        assertSame(checkable.findViewById(R.id.row_action), row.selectedPlaceholder);
        assertSame(checkable, row.getRoot());

        View header = inflate(R.layout.item_month_header);
        MonthHeaderBinding month = MonthHeaderBinding.bind(header);
        assertSame(header.findViewById(R.id.header_title), month.headerTitle);
        assertSame(header.findViewById(R.id.arrow_view), month.arrowView);

        // With a null parent the binding builds its own root, so root and list are checked only by
        // their types.
        ListItemBinding list = ListItemBinding.inflate(inflater, null);
        assertTrue(list.root instanceof LinearLayout);
        assertTrue(list.list instanceof RecyclerView);
    }

    @Test
    public void theFirstMissingViewIsNamedAndAWrongRootFails() {
        // Two required views are removed but the expected message names only dot_view, so the bind
        // checks ids in a fixed order and stops at the first one missing.
        View day = inflate(R.layout.item_day);
        ((ViewGroup) day).removeView(day.findViewById(R.id.dot_view));
        ((ViewGroup) day).removeView(day.findViewById(R.id.selected_text));
        NullPointerException missing = assertThrows(NullPointerException.class, () -> ItemDayBinding.bind(day));
        assertEquals("Missing required view with ID: com.bravitec.fokus:id/dot_view", missing.getMessage());

        View header = inflate(R.layout.item_month_header);
        ((ViewGroup) header).removeView(header.findViewById(R.id.arrow_view));
        assertEquals("Missing required view with ID: com.bravitec.fokus:id/arrow_view",
                assertThrows(NullPointerException.class, () -> MonthHeaderBinding.bind(header)).getMessage());

        // Every child moves into a plain LinearLayout, so all ids can still be found and the
        // root's type is the only thing wrong, which must raise ClassCastException.
        LinearLayout wrongRoot = new LinearLayout(RuntimeEnvironment.getApplication());
        View checkable = inflate(R.layout.item_checkable);
        while (((ViewGroup) checkable).getChildCount() > 0) {
            View child = ((ViewGroup) checkable).getChildAt(0);
            ((ViewGroup) checkable).removeView(child);
            wrongRoot.addView(child);
        }
        assertThrows(ClassCastException.class, () -> ItemDayBinding.bindCheckable(wrongRoot));
    }
}
