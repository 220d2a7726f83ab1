/*
 * Hook for an ActionMenuView whose overflow button was not present when the click handler was
 * installed. On each child addition it searches the whole container breadth-first, starting from
 * the container rather than the added child. Once a view whose layout params mark it as the
 * overflow button exists, that view gets the click listener and loses any touch listener, and this
 * listener unregisters itself.
 */
package app.ui.toolbar;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

import java.util.ArrayDeque;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ViewGroup container;
    public final View.OnClickListener clickListener;

    @Override
    public final void onChildViewAdded(View parent, View child) {
	Intrinsics.checkNotNullParameter(parent, "parent");
	    Intrinsics.checkNotNullParameter(child, "child");
	    Object root = this.container;
	    // Breadth-first search for the overflow button of the action menu
	    ArrayDeque arrayDeque = new ArrayDeque();
	    arrayDeque.addFirst(root);
	    View view = null;
	    while (true) {
		// poll returns null once the queue is empty, leaving view null, so an addition that brings
		// no overflow button changes nothing and the listener waits for the next one.
		view = (View)arrayDeque.poll();
		if (view == null) {
		    break;
		}
		Object layoutParams = view.getLayoutParams();
		if (!(layoutParams instanceof ActionMenuView.LayoutParams)) {
		    layoutParams = null;
		}
		ActionMenuView.LayoutParams menuParams = (ActionMenuView.LayoutParams)layoutParams;
		if (menuParams != null && menuParams.isOverflowButton) {
		    break;
		}
		if (view instanceof ViewGroup) {
		    ViewGroup viewGroup = (ViewGroup)view;
		    int childCount = viewGroup.getChildCount();
		    for (int index = 0; index < childCount; index++) {
			View view2 = viewGroup.getChildAt(index);
			Intrinsics.checkNotNullExpressionValue(view2, "getChildAt(index)");
			arrayDeque.addLast(view2);
		    }
		}
	    }
	    if (view != null) {
		view.setOnClickListener(clickListener);
		view.setOnTouchListener(null);
		container.setOnHierarchyChangeListener(null);
	    }
    }

    public ToolbarHierarchyListener(ActionMenuView container, OverflowClickListener clickListener) {
	this.container = container;
	this.clickListener = clickListener;
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
	Intrinsics.checkNotNullParameter(parent, "parent");
	    Intrinsics.checkNotNullParameter(child, "child");
    }
}
