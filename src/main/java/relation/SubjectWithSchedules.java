/*
 * Pairs a subject with its schedules and supplies the DiffUtil callback list adapters use to match
 * and compare these pairs.
 */
package relation;

import androidx.recyclerview.widget.DiffUtil;

import com.bravitec.fokus.features.schedule.Schedule;
import com.bravitec.fokus.features.subject.Subject;

import java.util.List;
import java.util.Objects;

/** A subject with its schedules. */
public class SubjectWithSchedules {
    public final Subject subject;
    public final List<Schedule> schedules;

    public SubjectWithSchedules(Subject subject, List<Schedule> schedules) {
        this.subject = subject;
        this.schedules = schedules;
    }

    public static final DiffUtil.ItemCallback<SubjectWithSchedules> DIFF_CALLBACK = new DiffUtil.ItemCallback<SubjectWithSchedules>() {
        @Override
        public boolean areItemsTheSame(SubjectWithSchedules oldItem, SubjectWithSchedules newItem) {
            // Matched by subjectID; a pair with a null subject never matches, so each update
            // treats it as removed and reinserted.
            return oldItem.subject != null && newItem.subject != null
                    && Objects.equals(oldItem.subject.subjectID, newItem.subject.subjectID);
        }

        @Override
        public boolean areContentsTheSame(SubjectWithSchedules oldItem, SubjectWithSchedules newItem) {
            // List equality is order-sensitive, so the same schedules in a new order count as
            // changed content and rebind the row.
            return Objects.equals(oldItem.subject, newItem.subject) && Objects.equals(oldItem.schedules, newItem.schedules);
        }
    };
}
