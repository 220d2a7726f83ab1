package app.ui.toolbar;

import android.view.MenuItem;
import android.view.View;

/**
 * Forwards a click to host.onItemClick with the holder's current menu item.
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final MenuItemViewHolder menuOwner;
    public final MenuHost host;

    @Override
    public final void onClick(View view) {
	MenuEvent.MenuItemEvent subMenuEvent;
	h8.l_2<MenuItem, w7.o_2> callback = host.onItemClick;
	// A holder without a model ends in NullPointerException from throw null, and the callback is
	// never called.
	if ((subMenuEvent = menuOwner.model) == null) {
	    i8.h_2.m("model");
	    throw null;
	}
	callback.B(subMenuEvent.menuItem);
    }

    public MenuItemClickListener(MenuItemViewHolder menuOwner, MenuHost host) {
	this.menuOwner = menuOwner;
	this.host = host;
    }
}
