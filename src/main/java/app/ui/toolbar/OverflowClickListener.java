/*
 * Builds a new ToolbarPopupMenu on every click, anchored at the clicked button, and shows the
 * toolbar's menu with the stored handler. The menu is read at click time, so items changed since
 * setup are included.
 */
package app.ui.toolbar;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.functions.Function2;

/** Opens the pop-up of the toolbar's menu at the overflow button; the handler gets the clicked item. */
public final class OverflowClickListener implements View.OnClickListener {
    public final MaterialToolbar toolbar;
    public final Function2 clickHandler;

    public OverflowClickListener(MaterialToolbar toolbar, Function2 clickHandler) {
        this.toolbar = toolbar;
        this.clickHandler = clickHandler;
    }

    @Override
    public void onClick(View button) {
        new ToolbarPopupMenu(button.getContext(), button, new ToolbarPopupMenu.Config(NullSupplier.instance)).show(toolbar.getMenu(), clickHandler);
    }
}
