/*
 * Tests the task DAO together with subjects and attachments. One test writes, updates and deletes
 * tasks, then checks the full list, the filtered list, and how marking a task finished changes the
 * filter. The other test reads the observed active and archived task items with their subject and
 * attachments, runs the code search, and shows that deleting a task takes its attachments with it.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravitec.fokus.features.attachments.Attachment;
import com.bravitec.fokus.features.task.Task;

import dao.AttachmentDao;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.TaskListItem;

@RunWith(RobolectricTestRunner.class)
public class TaskDaoTest {

    @Rule
    public DatabaseRule rule = new DatabaseRule();

    private static final ZonedDateTime DAY = ZonedDateTime.of(2026, 5, 1, 8, 0, 0, 0, ZoneOffset.UTC);

    /**
     * The due date is the base day plus the ID's length. For example, "t1" is due two days on,
     * "t22" three days and "t333" four, so every task has a different date.
     */
    static Task task(String id, String subject, boolean finished, boolean archived) {
        return new Task(id, "Task " + id, "notes", subject, false, DAY.plusDays(id.length()), finished, archived, DAY);
    }

    @Test
    public void insertUpdateDeleteAndFilterTasks() throws Exception {
        TaskDao dao = rule.db.taskDao();
        Task essay = task("t1", null, false, false);
        rule.run(() -> dao.insertTask(essay));
        rule.run(() -> dao.insertTask(task("t22", null, true, false)));
        rule.run(() -> dao.insertTask(task("t333", null, false, true)));
        rule.run(() -> dao.insertTask(task("gone", null, false, false)));
        essay.name = "Essay";
        // The rename is written by updateTask; essay is the same object later compared against the
        // filter result.
        rule.run(() -> dao.updateTask(essay));
        rule.run(() -> dao.deleteTask(task("gone", null, false, false)));

        // getTasks returns all three remaining tasks, the finished and the archived one included.
        assertEquals(3, ((List<?>) rule.io(() -> dao.getTasks(null))).size());
        // The filter keeps only t1: t22 is finished and t333 is archived, so both are left out.
        assertEquals(Collections.singletonList(essay), rule.io(() -> dao.getTasksByFilter(new TasksByFilterContinuation())));

        // Once t1 is set finished, the filter has no task left to return.
        rule.io(() -> dao.setTaskFinished("t1", 1, new TaskFinishedContinuation()));
        assertEquals(Collections.emptyList(), rule.io(() -> dao.getTasksByFilter(null)));
    }

    @Test
    public void taskListsHoldSubjectAndAttachments() throws Exception {
        TaskDao dao = rule.db.taskDao();
        AttachmentDao attachments = rule.db.attachmentDao();
        rule.io(() -> rule.db.subjectDao().insertSubject(SubjectDaoTest.subject("s1", "MATH", false), null));
        rule.run(() -> dao.insertTask(task("t1", "s1", false, false)));
        rule.run(() -> dao.insertTask(task("t22", null, false, true)));
        Attachment notes = new Attachment("a1", "notes.pdf", "content://notes", "t1", 1, DAY);
        Attachment link = new Attachment("a2", "link", "https://example.org", "t1", 2, DAY);
        rule.run(() -> attachments.insertAttachment(notes));
        rule.run(() -> attachments.insertAttachment(link));
        // Only a1 remains after this delete, and it is the list the active item must carry.
        rule.run(() -> attachments.deleteAttachment(link));

        // t22 is archived, so the active list settles at one item: t1, with MATH as its subject
        // and a1 as its only attachment.
        List<TaskListItem> active = DatabaseRule.await(dao.getActiveTasks(), (List<TaskListItem> list) -> list.size() == 1);
        assertEquals("MATH", active.get(0).subject.code);
        assertEquals(Collections.singletonList(notes), active.get(0).attachments);
        List<TaskListItem> archived = DatabaseRule.await(dao.getArchivedTasks(), (List<TaskListItem> list) -> true);
        assertEquals("t22", archived.get(0).task.taskID);
        assertNull(archived.get(0).subject);
        assertTrue(archived.get(0).attachments.isEmpty());

        // This one-off read is not split by archived state, so it returns both tasks.
        List<TaskListItem> all = rule.io(() -> dao.getTasksWithSubjects(null));
        assertEquals(2, all.size());
        // Lower-case "math" still finds s1, whose code is stored as MATH.
        assertEquals(Collections.singletonList("s1"), rule.io(() -> dao.getSubjectIdsByCode("math", "other", null)));

        // Deleting a task deletes its attachments.
        rule.run(() -> dao.deleteTask(task("t1", null, false, false)));
        // Reinserting t1 without a subject makes the active list emit again. Its attachment list
        // is then empty, so a1 went away with the deleted row and did not reattach to the new one
        // with the same ID.
        rule.run(() -> dao.insertTask(task("t1", null, false, false)));
        active = DatabaseRule.await(dao.getActiveTasks(), (List<TaskListItem> list) -> list.get(0).subject == null);
        assertEquals(Collections.emptyList(), active.get(0).attachments);
    }
}
