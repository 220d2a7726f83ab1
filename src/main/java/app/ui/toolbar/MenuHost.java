package app.ui.toolbar;

import android.view.MenuItem;
import android.view.SubMenu;

/** Where the pop-up's rows send their clicks: an item, or a sub-menu to open or close. */
public final class MenuHost {
    public final h8.l_2<MenuItem, w7.o_2> onItemClick;
    public final h8.l_2<SubMenu, w7.o_2> onSubMenuClick;

    public MenuHost(h8.l_2<MenuItem, w7.o_2> onItemClick, h8.l_2<SubMenu, w7.o_2> onSubMenuClick) {
        this.onItemClick = onItemClick;
        this.onSubMenuClick = onSubMenuClick;
    }
}
