/*
 * Groups a task with its subject and attachments for the task lists. It supplies the DiffUtil
 * callback that matches rows by task ID and rebinds them when any part changes.
 */
package tasks;

import androidx.recyclerview.widget.DiffUtil;

import com.bravitec.fokus.features.attachments.Attachment;
import com.bravitec.fokus.features.subject.Subject;
import com.bravitec.fokus.features.task.Task;

import java.util.List;
import java.util.Objects;

/** A task with its subject and attachments, as the task lists show it. */
public class TaskListItem {
    public final Task task;
    public final Subject subject;
    public final List<Attachment> attachments;

    public TaskListItem(Task task, Subject subject, List<Attachment> attachments) {
        this.task = task;
        this.subject = subject;
        this.attachments = attachments;
    }

    public static final DiffUtil.ItemCallback<TaskListItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<TaskListItem>() {
        @Override
        public boolean areItemsTheSame(TaskListItem oldItem, TaskListItem newItem) {
            // A null task never matches, so such a row is rebuilt on every update rather than
            // moved.
            return oldItem.task != null && newItem.task != null && Objects.equals(oldItem.task.taskID, newItem.task.taskID);
        }

        @Override
        public boolean areContentsTheSame(TaskListItem oldItem, TaskListItem newItem) {
            // Task.equals covers every task field, so toggling isFinished alone is enough to
            // rebind the row.
            return Objects.equals(oldItem.task, newItem.task) && Objects.equals(oldItem.subject, newItem.subject)
                    && Objects.equals(oldItem.attachments, newItem.attachments);
        }
    };
}
