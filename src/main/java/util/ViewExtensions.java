/*
 * Static view helpers; the one here sets a toolbar's elevation from a list's scroll position.
 */
package util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Helpers for views. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /** Lifts the anchor (a toolbar over the list) while the list is scrolled away from its top. */
    public static void updateOnScroll(View anchor, RecyclerView list) {
        // 4dp in pixels, e.g. density 2.5 gives 10px of elevation.
        float lifted = 4 * anchor.getResources().getDisplayMetrics().density;
        anchor.setElevation(list.canScrollVertically(-1) ? lifted : 0f);
    }
}
