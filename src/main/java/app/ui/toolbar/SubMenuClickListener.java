/*
 * Click handler that sends the submenu of the holder's current model to host.onSubMenuClick,
 * reading the model at click time.
 */
package app.ui.toolbar;

import android.view.SubMenu;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SubMenuClickListener implements View.OnClickListener {
    public final SubMenuViewHolder menuOwner;
    public final MenuHost host;

    @Override
    public final void onClick(View view) {
	MenuEvent.SubMenuEvent subMenuEvent;
	Function1<SubMenu, Unit> callback = host.onSubMenuClick;
	// An unset model raises UninitializedPropertyAccessException naming model.
	if ((subMenuEvent = menuOwner.model) == null) {
	    Intrinsics.throwUninitializedPropertyAccessException("model");
	    throw null;
	}
	callback.invoke(subMenuEvent.subMenu);
    }

    public SubMenuClickListener(SubMenuViewHolder menuOwner, MenuHost host) {
	this.menuOwner = menuOwner;
	this.host = host;
    }
}
