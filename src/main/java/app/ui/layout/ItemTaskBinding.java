/*
 * Holds the root frame and three text views of a task row, so a holder can reach them without
 * searching the tree on every bind. bind looks the children up one after another and returns a
 * binding only when all three are found; otherwise it throws.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.bravitec.fokus.R;

/** The views of a task row (layout item_task). */
public final class ItemTaskBinding {
    public final FrameLayout rootView;
    public final TextView taskNameView;
    public final TextView dueDateView;
    public final TextView subjectView;

    public ItemTaskBinding(FrameLayout rootView, TextView taskNameView, TextView dueDateView, TextView subjectView) {
        this.rootView = rootView;
        this.taskNameView = taskNameView;
        this.dueDateView = dueDateView;
        this.subjectView = subjectView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemTaskBinding bind(View rootView) {
        // id always holds the lookup under way, so the failure message names the first missing
        // view. For example, if due_date is absent, id still equals R.id.due_date when the throw
        // is reached.
        int id = R.id.task_name;
        TextView taskName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (taskName != null) {
            id = R.id.due_date;
            TextView dueDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dueDate != null) {
                id = R.id.subject;
                TextView subject = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subject != null) {
                    // The cast needs the row's root to be a FrameLayout; any other root type fails
                    // here with ClassCastException.
                    return new ItemTaskBinding((FrameLayout) rootView, taskName, dueDate, subject);
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full resource name,
        // so the message points at the exact id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
