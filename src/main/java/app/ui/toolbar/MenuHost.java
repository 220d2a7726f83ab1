/*
 * Bundles the two callbacks every pop-up row holder is given, one for plain items and one for
 * sub-menus, so a row's click listener needs only this object. ToolbarPopupMenu builds it with
 * lambdas that read and change the pop-up's state.
 */
package app.ui.toolbar;

import android.view.MenuItem;
import android.view.SubMenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Where the pop-up's rows send their clicks: an item, or a sub-menu to open or close. */
public final class MenuHost {
    public final Function1<MenuItem, Unit> onItemClick;
    public final Function1<SubMenu, Unit> onSubMenuClick;

    public MenuHost(Function1<MenuItem, Unit> onItemClick, Function1<SubMenu, Unit> onSubMenuClick) {
        this.onItemClick = onItemClick;
        this.onSubMenuClick = onSubMenuClick;
    }
}
