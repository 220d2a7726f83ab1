package app.ui.toolbar;

import android.view.SubMenu;
import android.view.View;

/**
 * Forwards a click to host.onSubMenuClick with the holder's current submenu.
 */
public final class SubMenuClickListener implements View.OnClickListener {
    public final SubMenuViewHolder menuOwner;
    public final MenuHost host;

    @Override
    public final void onClick(View view) {
	MenuEvent.SubMenuEvent subMenuEvent;
	h8.l_2<SubMenu, w7.o_2> callback = host.onSubMenuClick;
	// A holder not yet given a model ends in NullPointerException from throw null, and the
	// callback is never called.
	if ((subMenuEvent = menuOwner.model) == null) {
	    i8.h_2.m("model");
	    throw null;
	}
	callback.B(subMenuEvent.subMenu);
    }

    public SubMenuClickListener(SubMenuViewHolder menuOwner, MenuHost host) {
	this.menuOwner = menuOwner;
	this.host = host;
    }
}
