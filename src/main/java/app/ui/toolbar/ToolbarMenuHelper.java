/*
 * Attaches an overflow click handler to a MaterialToolbar's overflow button. It searches
 * breadth-first for the toolbar's ActionMenuView, then inside that for the view whose layout
 * params mark it as the overflow button. Whichever level is not built yet gets a hierarchy-change
 * listener, so the work can finish once that part appears.
 */
package app.ui.toolbar;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayDeque;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("RestrictedApi")
public final class ToolbarMenuHelper {

    public static final void installMenuHandler(MaterialToolbar toolbar, Function2 clickHandler) {
	// Created once and shared by every path below, so the handler ends up on the same listener
	// however the button is found.
	OverflowClickListener onClickListener = new OverflowClickListener(toolbar, clickHandler);
	// Find the toolbar's action menu view
	ArrayDeque arrayDeque = new ArrayDeque();
	arrayDeque.addFirst(toolbar);
	View view1 = null;
	while (true) {
	    view1 = (View)arrayDeque.poll();
	    if (view1 == null) {
		break;
	    }
	    if (view1 instanceof ActionMenuView) {
		break;
	    }
	    if (view1 instanceof ViewGroup) {
		ViewGroup viewGroup = (ViewGroup)view1;
		int childCount = viewGroup.getChildCount();
		for (int index = 0; index < childCount; index++) {
		    View view2 = viewGroup.getChildAt(index);
		    Intrinsics.checkNotNullExpressionValue(view2, "getChildAt(index)");
		    arrayDeque.addLast(view2);
		}
	    }
	}
	if (view1 != null) {
	    ActionMenuView actionMenuView = (ActionMenuView)view1;
	    // Find its overflow button
	     arrayDeque = new ArrayDeque();
	    arrayDeque.addFirst(actionMenuView);
	    // view1 is reset and reused for the inner search, so after this loop it holds the overflow
	    // button or null.
	    view1 = null;
	    while (true) {
		view1 = (View)arrayDeque.poll();
		if (view1 == null) {
		    break;
		}
		Object layoutParams = view1.getLayoutParams();
		if (!(layoutParams instanceof ActionMenuView.LayoutParams)) {
		    layoutParams = null;
		}
		ActionMenuView.LayoutParams menuParams = (ActionMenuView.LayoutParams)layoutParams;
		if (menuParams != null && menuParams.isOverflowButton) {
		    break;
		}
		if (view1 instanceof ViewGroup) {
		    ViewGroup viewGroup = (ViewGroup)view1;
		    int childCount = viewGroup.getChildCount();
		    for (int index = 0; index < childCount; index++) {
			View view2 = viewGroup.getChildAt(index);
			Intrinsics.checkNotNullExpressionValue(view2, "getChildAt(index)");
			arrayDeque.addLast(view2);
		    }
		}
	    }
	    if (view1 != null) {
		view1.setOnClickListener(onClickListener);
		// Clearing the touch listener leaves the button's clicks to onClickListener alone.
		view1.setOnTouchListener(null);
	    } else {
		actionMenuView.setOnHierarchyChangeListener(new ToolbarHierarchyListener(actionMenuView, onClickListener));
	    }
	} else {
	    // setOnHierarchyChangeListener replaces any hierarchy listener the toolbar already had.
	    toolbar.setOnHierarchyChangeListener(new ToolbarActionMenuListener(toolbar, onClickListener));
	}
    }
}
