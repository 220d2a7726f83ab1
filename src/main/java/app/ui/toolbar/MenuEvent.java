/*
 * Two event types for menu rows: SubMenuEvent pairs a submenu with an expanded flag, and
 * MenuItemEvent pairs an item with a checked flag and an optional id. The abstract base declares
 * no members.
 */
package app.ui.toolbar;

import android.view.MenuItem;
import android.view.SubMenu;

import kotlin.jvm.internal.Intrinsics;

public abstract class MenuEvent {

    public static final class SubMenuEvent extends MenuEvent {
	public final SubMenu subMenu;
	public final boolean expanded;

	public SubMenuEvent(SubMenu subMenu, boolean expanded) {
	    // A null subMenu throws, with the parameter reported as menu.
	    Intrinsics.checkNotNullParameter(subMenu, "menu");
	    this.subMenu = subMenu;
	    this.expanded = expanded;
	}
    }

    public static final class MenuItemEvent extends MenuEvent {
	public final MenuItem menuItem;
	public final boolean checked;
	/**
	 * Boxed Integer, so itemId may be null. Unlike item, it gets no null check.
	 */
	public final Integer itemId;

	public MenuItemEvent(MenuItem item, boolean checked, Integer itemId) {
	    Intrinsics.checkNotNullParameter(item, "item");
	    this.menuItem = item;
	    this.checked = checked;
	    this.itemId = itemId;
	}
    }

}
