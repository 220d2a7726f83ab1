/*
 * Click handler that passes the menu item of the holder's current model to host.onItemClick; the
 * model is read at click time, so a rebound holder sends its new item.
 */
package app.ui.toolbar;

import android.view.MenuItem;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements View.OnClickListener {
    public final MenuItemViewHolder menuOwner;
    public final MenuHost host;

    @Override
    public final void onClick(View view) {
	MenuEvent.MenuItemEvent subMenuEvent;
	Function1<MenuItem, Unit> callback = host.onItemClick;
	if ((subMenuEvent = menuOwner.model) == null) {
	    // An unset model fails with UninitializedPropertyAccessException naming model.
	    Intrinsics.throwUninitializedPropertyAccessException("model");
	    throw null;
	}
	callback.invoke(subMenuEvent.menuItem);
    }

    public MenuItemClickListener(MenuItemViewHolder menuOwner, MenuHost host) {
	this.menuOwner = menuOwner;
	this.host = host;
    }
}
