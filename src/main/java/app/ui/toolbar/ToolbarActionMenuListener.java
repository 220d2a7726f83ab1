/*
 * Set on the toolbar to catch the moment its ActionMenuView child appears, then hands the work to
 * a listener on that view.
 */
package app.ui.toolbar;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Waits for the toolbar's action menu view to be added, then unregisters itself and has
 * ToolbarHierarchyListener bind the overflow button, now if it is there or when it is added.
 */
public final class ToolbarActionMenuListener implements ViewGroup.OnHierarchyChangeListener {
    public final MaterialToolbar toolbar;
    public final OverflowClickListener clickListener;

    public ToolbarActionMenuListener(MaterialToolbar toolbar, OverflowClickListener clickListener) {
        this.toolbar = toolbar;
        this.clickListener = clickListener;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ActionMenuView) {
            // Unregistering first means later children of the toolbar are ignored, so the
            // ActionMenuView is handled only once.
            toolbar.setOnHierarchyChangeListener(null);
            ToolbarHierarchyListener buttonListener = new ToolbarHierarchyListener((ActionMenuView) child, clickListener);
            ((ActionMenuView) child).setOnHierarchyChangeListener(buttonListener);
            // This passes the ActionMenuView as both parent and child, so its check runs now; the
            // listener registered just above covers buttons added later.
            buttonListener.onChildViewAdded(child, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
