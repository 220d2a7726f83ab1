/*
 * One click listener class serves both subject and task rows, chosen by kind. The owner is cast
 * only at click time, so a mismatched owner fails with ClassCastException on the first click.
 */
package listener;

import android.view.View;

import app.task.TaskAdapter;
import app.ui.sheet.BaseAdapter;
import app.ui.subject.SubjectAdapter;

/**
 * A click on a list row. kind 4 expects a SubjectAdapter and tells its action listener the entry was
 * selected; any other value expects a TaskAdapter.TaskViewHolder and tells its listener.
 */
public final class ToolbarNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object entry;

    public ToolbarNavigationClickListener(int kind, Object owner, Object entry) {
        this.kind = kind;
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        // Subject rows report a SELECT action with the clicked view; task rows call onItemSelected
        // with the same entry and view.
        if (kind == 4) {
            ((SubjectAdapter) owner).actionListener.onActionPerformed(entry, BaseAdapter.ActionListener.Action.SELECT, view);
        } else {
            ((TaskAdapter.TaskViewHolder) owner).listener.onItemSelected(entry, view);
        }
    }
}
