/*
 * Binds a plain menu item into a TextView row. It keeps the bound model so the click listener,
 * attached once in the constructor with this holder, sees the item the row shows now.
 */
package app.ui.toolbar;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/** A pop-up row for a menu item; a checked item shows the pop-up's drawable at its end. */
public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public MenuEvent.MenuItemEvent model;

    public MenuItemViewHolder(TextView row, MenuHost host) {
        super(row);
        row.setOnClickListener(new MenuItemClickListener(this, host));
    }

    public void bind(MenuEvent.MenuItemEvent model, Drawable checkedMark) {
        // Set on every bind; a recycled row then points at its new item before any click.
        this.model = model;
        TextView row = (TextView) itemView;
        row.setText(model.menuItem.getTitle());
        row.setEnabled(model.menuItem.isEnabled());
        // Passing null for the end slot clears the mark, so a recycled row that once showed a
        // checked item loses the mark when bound to an unchecked one.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(row, null, null, model.checked ? checkedMark : null, null);
    }
}
