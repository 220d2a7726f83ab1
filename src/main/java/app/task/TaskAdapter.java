/*
 * Shows TaskListItem rows in a RecyclerView. onCreateViewHolder inflates the item_task layout and
 * creates a TaskViewHolder carrying the adapter's listener. onBindViewHolder hands the item at the
 * position to that holder's onBind, which fills in the task name, its color and strike-through,
 * the due date, the subject tag and a click listener. The superclass receives
 * TaskListItem.DIFF_CALLBACK as its diff callback.
 */
package app.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravitec.fokus.R;
import com.bravitec.fokus.features.subject.Subject;
import com.bravitec.fokus.features.task.Task;

import app.ui.layout.ItemTaskBinding;
import app.ui.widget.TextViews;

import kotlin.jvm.internal.Intrinsics;

import listener.ToolbarNavigationClickListener;

import base.SheetListAdapter;

import tasks.TaskListItem;

public final class TaskAdapter extends SheetListAdapter {

    public final SheetListAdapter.Listener listener;

    public TaskAdapter(SheetListAdapter.Listener listener) {
        super(TaskListItem.DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
        // Used here only to reach the root; the holder creates its own binding from that root.
        ItemTaskBinding binding = ItemTaskBinding.bind(view);
        FrameLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        SheetListAdapter.Listener listener = this.listener;
        return new TaskAdapter.TaskViewHolder(root, listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TaskAdapter.TaskViewHolder) holder).onBind(this.getItem(position));
    }

    public static final class TaskViewHolder extends SheetListAdapter.ItemViewHolder {

        public static final int VIEW_TYPE = 0;
        public final SheetListAdapter.Listener listener;
        public final ItemTaskBinding binding;

        @Override
        public final <T> void onBind(T item) {
            // Items of any other type leave the holder untouched, so it keeps the previous row's
            // content.
            if (item instanceof TaskListItem) {
                TaskListItem task = (TaskListItem) item;
                Task taskData = task.task;
                // Unique per task, e.g. taskID 42 gives "transition:root:42".
                this.binding.getRoot().setTransitionName(new StringBuilder("transition:root:").append(taskData.taskID).toString());
                // Finished tasks get the finished color and are struck through; unfinished ones
                // get both reset, which recycled holders need.
                int taskNameColor = taskData.isFinished ? R.color.task_name_finished : R.color.task_name;
                this.binding.taskNameView.setText(taskData.name);
                TextView nameView = this.binding.taskNameView;
                Intrinsics.checkNotNullExpressionValue(nameView, "binding.taskNameView");
                TextViews.setTextColorResource(nameView, taskNameColor);
                nameView = this.binding.taskNameView;
                Intrinsics.checkNotNullExpressionValue(nameView, "binding.taskNameView");
                TextViews.setStrikeThrough(nameView, taskData.isFinished);
                // Both branches set visibility because holders are reused; a row shown earlier
                // without a due date would otherwise stay hidden.
                if (taskData.hasDueDate()) {
                    TextView dueDateView = this.binding.dueDateView;
                    Context context = this.binding.getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                    dueDateView.setText(taskData.formatDueDate(context));
                    dueDateView.setVisibility(View.VISIBLE);
                } else {
                    View dueDateView = this.binding.dueDateView;
                    Intrinsics.checkNotNullExpressionValue(dueDateView, "binding.dueDateView");
                    // GONE, so the row collapses and leaves no blank space.
                    dueDateView.setVisibility(View.GONE);
                }

                // Rebuilt on every bind so that a click refers to the current item, not one from
                // an earlier bind.
                this.binding.getRoot().setOnClickListener(new ToolbarNavigationClickListener(5, this, item));
                if (task.subject != null) {
                    TextView subjectTag = this.binding.subjectView;
                    subjectTag.setVisibility(View.VISIBLE);
                    subjectTag.setText(task.subject != null ? task.subject.code : null);
                    Subject subject = task.subject;
                    // Tints the tag's existing start drawable with the subject and sets the result
                    // back as the start drawable.
                    TextViews.setStartDrawable(subjectTag, subject != null ? subject.tintDrawable(TextViews.getStartDrawable(subjectTag)) : null);
                } else {
                    View subjectView = this.binding.subjectView;
                    Intrinsics.checkNotNullExpressionValue(subjectView, "binding.subjectView");
                    // Hidden for tasks with no subject, for the same recycling reason as the due
                    // date.
                    subjectView.setVisibility(View.GONE);
                }

            }
        }

        public TaskViewHolder(FrameLayout layout, SheetListAdapter.Listener listener) {
            super((View) layout);
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.listener = listener;
            // Builds a second binding on the same layout, so view lookups happen once per holder
            // rather than once per bind.
            this.binding = ItemTaskBinding.bind(layout);
        }
    }
}
