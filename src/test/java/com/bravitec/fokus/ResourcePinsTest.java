/*
 * Walks a table of fixed resource numbers paired with their type and name. For each number it asks
 * the app's Resources for the full name, so a build that numbers a pinned resource differently
 * fails here. Two R fields are also checked against their pins.
 */
package com.bravitec.fokus;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The numbers the code uses in place of R fields name the resources that public.xml pins. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePinsTest {

    /**
     * Each row is {number, "type/name"}; the package prefix is added when comparing.
     */
    private static final Object[][] PINS = {
        {2131099704, "color/task_name"},
        {2131099705, "color/task_name_finished"},
        {2131296420, "id/check_box"},
        {2131296473, "id/day_text"},
        {2131296487, "id/header_caption"},
        {2131296493, "id/row_content"},
        {2131296515, "id/row_title"},
        {2131296591, "id/dot_view"},
        {2131296671, "id/list_title"},
        {2131296709, "id/header_title"},
        {2131296788, "id/recycler_view"},
        {2131296811, "id/header_action"},
        {2131296878, "id/row_subtitle"},
        {2131296881, "id/selected_text"},
        {2131296886, "id/arrow_view"},
        {2131296902, "id/row_action"},
        {2131296929, "id/selected_placeholder"},
        {2131492944, "layout/item_task"},
        {2131492951, "layout/item_subject"},
        {2131492959, "layout/item_list"},
    };

    @Test
    public void pinnedNumbersNameTheirResources() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Object[] pin : PINS) {
            // getResourceName gives "package:type/name", so both the type and the entry must
            // match.
            assertEquals("com.bravitec.fokus:" + pin[1], resources.getResourceName((Integer) pin[0]));
        }
        // The compiled R fields must agree with the same numbers, not only the resource table.
        assertEquals(2131099705, R.color.task_name_finished);
        assertEquals(2131296929, R.id.selected_placeholder);
    }
}
