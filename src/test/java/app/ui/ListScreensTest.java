/*
 * Checks the list screens and their adapters. The subject list shows rows from the database and
 * deletes a swiped subject, and the subject adapter reports clicks and swipes to its listener. The
 * archived task list shows each task's name, finished state, due date and subject, and the task
 * adapter rebinds a reused row correctly. Screen tests seed the app database, host the fragment in
 * a SubjectEditorContainer and wait for the RecyclerView to show the expected number of rows.
 * Adapter tests create and bind holders by hand inside a bare RecyclerView.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dao.DatabaseRule;
import app.task.TaskAdapter;
import app.ui.sheet.BaseAdapter;
import app.ui.subject.SubjectAdapter;
import app.ui.subject.SubjectFragment;

import com.bravitec.fokus.AppRule;
import com.bravitec.fokus.R;
import com.bravitec.fokus.database.AppDatabase;
import com.bravitec.fokus.features.subject.Subject;
import com.bravitec.fokus.features.subject.editor.SubjectEditorContainer;
import com.bravitec.fokus.features.task.Task;
import com.bravitec.fokus.features.task.archived.ArchivedTaskFragment;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import relation.SubjectWithSchedules;
import tasks.TaskListItem;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Rule
    public AppRule rule = new AppRule();

    /**
     * Goes through the component's database provider, so the rows seeded here are the ones the
     * hosted screens read.
     */
    private AppDatabase db() {
        return rule.component.getAppDatabaseProvider().get();
    }

    private SubjectEditorContainer host(androidx.fragment.app.Fragment fragment) {
        SubjectEditorContainer activity = Robolectric.buildActivity(SubjectEditorContainer.class).setup().get();
        // Placed in android.R.id.content of a fully set-up container and committed at once, so the
        // fragment's view exists when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Waits until the list shows that many rows. */
    private static RecyclerView rows(View root, int count) throws Exception {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // Rows appear only after the observed data arrives and the list lays out. This idles up to
        // 400 times, then asserts the count, so a mismatch fails with the actual number of rows.
        for (int tries = 0; tries < 400 && list.getChildCount() != count; tries++) {
            AppRule.idle();
        }
        assertEquals(count, list.getChildCount());
        return list;
    }

    private static RecyclerView parent(android.content.Context context) {
        // Gives onCreateViewHolder a parent to inflate rows into without hosting a screen.
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        return parent;
    }

    /** The row whose task name is that text. */
    private static View row(RecyclerView list, String name) {
        // Searches only the children currently shown and matches by name, so the test does not
        // depend on row order; a missing name fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.task_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void subjectListShowsSubjectsAndDeletesASwipedOne() throws Exception {
        rule.io(() -> db().subjectDao().insertSubject(new Subject("s1", "ART", "Drawing", null, Subject.SubjectTag.RED, false), null));
        rule.io(() -> db().subjectDao().insertSubject(new Subject("s2", "BIO", "Cells", null, Subject.SubjectTag.GREEN, false), null));
        SubjectFragment fragment = new SubjectFragment();
        host(fragment);

        RecyclerView list = rows(fragment.requireView(), 2);
        View first = list.getChildAt(0);
        // Each subject row's transition name is its subject ID, and the rows are in ART, BIO order
        // here.
        assertEquals("s1", first.getTransitionName());
        assertEquals("ART", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("Drawing", ((TextView) first.findViewById(R.id.subtitle)).getText().toString());
        assertTrue(((ImageView) first.findViewById(R.id.icon)).getDrawable() != null);

        // Swiping position 0 deletes s1 from the database, and the list then drops to one row.
        fragment.adapter.onSwipe(0, 0);
        rows(fragment.requireView(), 1);
        List<Subject> left = rule.io(() -> db().subjectDao().getAllSubjects(null));
        assertEquals("s2", left.get(0).subjectID);
        assertEquals(1, left.size());
    }

    @Test
    public void subjectRowsReportClicksAndSwipesToTheActionListener() throws Exception {
        List<Object[]> heard = new ArrayList<>();
        // The listener records each call's data, action and view, in call order.
        SubjectAdapter adapter = new SubjectAdapter((data, action, container) -> heard.add(new Object[]{data, action, container}));
        SubjectWithSchedules entry = new SubjectWithSchedules(new Subject("s1", "ART", null, null, null, false), Collections.emptyList());
        adapter.submitList(Collections.singletonList(entry));
        RecyclerView parent = parent(rule.app);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        Subject untagged = entry.subject;
        // The icon is taken before binding so it can be compared with what tinting returns.
        android.graphics.drawable.Drawable icon = ((ImageView) holder.itemView.findViewById(R.id.icon)).getDrawable();
        adapter.onBindViewHolder(holder, 0);

        // A subject without a tag keeps its icon as it is.
        assertSame(icon, untagged.tintDrawable(icon));
        // The click is heard first, as SELECT with the entry and the row view, and the swipe
        // second, as DELETE.
        holder.itemView.performClick();
        adapter.onSwipe(0, 8);
        assertSame(entry, heard.get(0)[0]);
        assertEquals(BaseAdapter.ActionListener.Action.SELECT, heard.get(0)[1]);
        assertSame(holder.itemView, heard.get(0)[2]);
        assertEquals(BaseAdapter.ActionListener.Action.DELETE, heard.get(1)[1]);
    }

    @Test
    public void archivedTasksShowNameStateDueDateAndSubject() throws Exception {
        ZonedDateTime due = ZonedDateTime.of(2026, 6, 1, 9, 0, 0, 0, ZoneOffset.UTC);
        rule.io(() -> db().subjectDao().insertSubject(new Subject("s1", "ART", null, null, Subject.SubjectTag.BLUE, false), null));
        // Three tasks: a is archived with a subject and a due date, b is archived and finished
        // with neither, and c is not archived, so it is not shown.
        DatabaseRule.run(() -> db().taskDao().insertTask(new Task("a", "Essay", null, "s1", false, due, false, true, due)));
        DatabaseRule.run(() -> db().taskDao().insertTask(new Task("b", "Lab", null, null, false, null, true, true, due)));
        DatabaseRule.run(() -> db().taskDao().insertTask(new Task("c", "Open", null, null, false, null, false, false, due)));
        ArchivedTaskFragment fragment = new ArchivedTaskFragment();
        host(fragment);

        RecyclerView list = rows(fragment.requireView(), 2);
        View essay = row(list, "Essay");
        View lab = row(list, "Lab");
        TextView essayName = essay.findViewById(R.id.task_name);
        TextView labName = lab.findViewById(R.id.task_name);
        assertEquals("Essay", essayName.getText().toString());
        // Unfinished tasks keep the normal color and no strike-through; finished ones get the
        // finished color with strike-through.
        assertEquals(ContextCompat.getColor(rule.app, R.color.task_name), essayName.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(rule.app, R.color.task_name_finished), labName.getCurrentTextColor());
        assertEquals(0, essayName.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertNotSame(0, labName.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        // The due-date and subject views are hidden when the task has no value for them.
        assertEquals(View.VISIBLE, essay.findViewById(R.id.due_date).getVisibility());
        assertEquals(View.GONE, lab.findViewById(R.id.due_date).getVisibility());
        assertEquals("ART", ((TextView) essay.findViewById(R.id.subject)).getText().toString());
        assertEquals(View.GONE, lab.findViewById(R.id.subject).getVisibility());
        // Task rows use a prefixed form of the task ID as their transition name.
        assertEquals("transition:root:a", essay.getTransitionName());
    }

    @Test
    public void taskRowsReportClicksAndShowWhatAReusedRowHid() {
        List<Object> heard = new ArrayList<>();
        TaskAdapter adapter = new TaskAdapter((item, container) -> heard.add(item));
        TaskListItem item = new TaskListItem(new Task("t", "Read", null, null, false, null, false, false, null), null, Collections.emptyList());
        ZonedDateTime due = ZonedDateTime.of(2026, 6, 1, 9, 0, 0, 0, ZoneOffset.UTC);
        Subject art = new Subject("s1", "ART", null, null, Subject.SubjectTag.BLUE, false);
        TaskListItem dated = new TaskListItem(new Task("u", "Essay", null, "s1", false, due, false, false, null), art, Collections.emptyList());
        adapter.submitList(java.util.Arrays.asList(item, dated));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent(rule.app), 0);
        // Bound first to the task with no due date and no subject, which hides both views.
        adapter.onBindViewHolder(holder, 0);

        holder.itemView.performClick();
        // The click hands the listener the bound item only.
        assertEquals(Collections.singletonList(item), heard);
        assertTrue(holder.itemView instanceof FrameLayout);
        // Rebinding the same holder to the dated task with a subject must show both views again,
        // so a reused row never keeps them hidden.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.due_date).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.subject).getVisibility());
    }
}
