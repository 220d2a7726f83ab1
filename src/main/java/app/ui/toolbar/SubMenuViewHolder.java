/*
 * Binds a sub-menu row and keeps its model, so the click listener set once in the constructor sees
 * the sub-menu the row shows now.
 */
package app.ui.toolbar;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A pop-up row for a sub-menu: closed, it opens the sub-menu; as the open sub-menu's header, it goes back. */
public final class SubMenuViewHolder extends RecyclerView.ViewHolder {
    public MenuEvent.SubMenuEvent model;

    public SubMenuViewHolder(TextView row, MenuHost host) {
        super(row);
        row.setOnClickListener(new SubMenuClickListener(this, host));
    }

    public void bind(MenuEvent.SubMenuEvent model) {
        this.model = model;
        TextView row = (TextView) itemView;
        CharSequence title = model.subMenu.getItem().getTitle();
        // An expanded row heads the open page and gets a leading angle mark; a closed row gets a
        // trailing one. For example, a sub-menu titled Sort shows as "Sort ›" when closed.
        row.setText(model.expanded ? "\u2039 " + title : title + " \u203a");
    }
}
