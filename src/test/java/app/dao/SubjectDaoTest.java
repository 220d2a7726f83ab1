/*
 * Tests the subject and schedule DAOs together. The tests cover plain create, update, delete and
 * read of subjects; the case-insensitive code search with an excluded ID; loading every subject
 * with its schedules when there are more subjects than one batch of keys; the observed active and
 * archived subject flows; and removing schedules either by subject or by deleting the subject they
 * belong to. The subject and schedule helpers are static so that the event and task tests can seed
 * rows with them too.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravitec.fokus.features.schedule.Schedule;
import com.bravitec.fokus.features.subject.Subject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relation.SubjectWithSchedules;

@RunWith(RobolectricTestRunner.class)
public class SubjectDaoTest {

    @Rule
    public DatabaseRule rule = new DatabaseRule();

    /**
     * The description is derived from the code, so two subjects with the same ID, code, tag and
     * archived flag are built identical, and equality in the assertions works.
     */
    static Subject subject(String id, String code, boolean archived) {
        return new Subject(id, code, "about " + code, "Prof", Subject.SubjectTag.GREEN, archived);
    }

    /**
     * Every schedule shares the room, the two numeric fields and the times. Only the ID and the
     * owning subject ID differ, so those two alone tell schedules apart in equality checks.
     */
    static Schedule schedule(String id, String subject) {
        return new Schedule(id, "Room 1", 2, 1, LocalTime.of(9, 30), LocalTime.of(11, 0), subject);
    }

    @Test
    public void insertUpdateDeleteAndReadSubjects() throws Exception {
        SubjectDao dao = rule.db.subjectDao();
        Subject math = subject("s1", "MATH", false);
        rule.io(() -> dao.insertSubject(math, new UpdateSubjectContinuation()));
        rule.io(() -> dao.insertSubject(subject("s2", "PHYS", true), new UpdateSubjectContinuation()));

        math.description = "changed";
        math.tag = Subject.SubjectTag.PURPLE;
        rule.io(() -> dao.updateSubject(math, new UpdateSubjectContinuation()));
        // The delete passes a copy with a null code and a different archived flag, so it matches
        // s2 by ID alone.
        rule.io(() -> dao.deleteSubject(subject("s2", null, false), new DeleteSubjectContinuation()));

        List<Subject> all = rule.io(() -> dao.getAllSubjects(null));
        // The list is just math, carrying its changed description and tag, so the update wrote
        // both changed fields and s2 is gone.
        assertEquals(Collections.singletonList(math), all);
    }

    @Test
    public void searchSubjectCodesIgnoresCaseAndTheExcludedId() throws Exception {
        SubjectDao dao = rule.db.subjectDao();
        rule.io(() -> dao.insertSubject(subject("s1", "MATH", false), null));
        rule.io(() -> dao.insertSubject(subject("s2", "Math", false), null));

        // "math" matches both MATH and Math whatever the case. s1 is then dropped because it is
        // the excluded ID, which leaves only s2.
        assertEquals(Collections.singletonList("s2"), rule.io(() -> dao.searchSubjectCodes("math", "s1", null)));
        // A null binds NULL, which no comparison matches.
        assertEquals(Collections.emptyList(), rule.io(() -> dao.searchSubjectCodes("math", null, null)));
    }

    @Test
    public void subjectSchedulesAreFetchedInBatchesPastTheKeyLimit() throws Exception {
        SubjectDao subjects = rule.db.subjectDao();
        ScheduleDao schedules = rule.db.scheduleDao();
        // 2100 subjects give more keys than one query binds at once, so every subject gets its
        // schedules only if the fetch is split into batches and the results are joined back
        // correctly. Each subject gets two schedules, "a" and "b" followed by its index.
        int count = 2100;
        rule.run(() -> rule.db.runInTransaction(() -> {
            for (int i = 0; i < count; i++) {
                subjects.insertSubject(subject("s" + i, "C" + i, false), null);
                schedules.insertSchedules(schedule("a" + i, "s" + i), schedule("b" + i, "s" + i));
            }
        }));

        List<SubjectWithSchedules> all = rule.io(() -> subjects.getSubjectSchedules(null));
        assertEquals(count, all.size());
        for (SubjectWithSchedules item : all) {
            String id = item.subject.subjectID;
            // Each item must hold exactly its own two schedules. A batch joined to the wrong
            // subject would show up either as a count other than two or as another subject's ID.
            assertEquals(id, 2, item.schedules.size());
            assertEquals(id, item.schedules.get(0).subject);
        }
    }

    @Test
    public void subjectFlowsFollowSubjectsAndSchedules() throws Exception {
        SubjectDao dao = rule.db.subjectDao();
        rule.io(() -> dao.insertSubject(subject("s1", "MATH", false), null));
        rule.io(() -> dao.insertSubject(subject("s2", "ART", true), null));

        // This flow lists only unarchived subjects, so the archived s2 is left out and the wait
        // ends at one item with no schedules yet.
        List<SubjectWithSchedules> active = DatabaseRule.await(dao.getSubjectsFlow(), (List<SubjectWithSchedules> list) -> list.size() == 1);
        assertEquals("s1", active.get(0).subject.subjectID);
        assertTrue(active.get(0).schedules.isEmpty());

        rule.run(() -> rule.db.scheduleDao().insertSchedules(schedule("x", "s1")));
        // Inserting a schedule must make the flow emit again. The predicate waits for the emission
        // in which s1 carries that schedule.
        active = DatabaseRule.await(dao.getSubjectsFlow(), (List<SubjectWithSchedules> list) -> list.get(0).schedules.size() == 1);
        assertEquals(schedule("x", "s1"), active.get(0).schedules.get(0));

        // This flow yields the archived subjects, so it holds only s2.
        List<SubjectWithSchedules> archived = DatabaseRule.await(dao.getSubjectsWithSchedulesFlow(), (List<SubjectWithSchedules> list) -> true);
        assertEquals(Arrays.asList("s2"), ids(archived));
    }

    @Test
    public void schedulesBySubjectAndTheirDeletion() throws Exception {
        ScheduleDao dao = rule.db.scheduleDao();
        SubjectDao subjects = rule.db.subjectDao();
        rule.io(() -> subjects.insertSubject(subject("s1", "MATH", false), null));
        rule.io(() -> subjects.insertSubject(subject("s2", "ART", false), null));
        rule.run(() -> dao.insertSchedules(schedule("a", "s1"), schedule("b", "s1"), schedule("c", "s2")));

        assertEquals(3, ((List<?>) rule.io(() -> dao.getAllSchedules(null))).size());
        // s1's schedules come back as a then b, and c, which belongs to s2, is excluded.
        assertEquals(Arrays.asList(schedule("a", "s1"), schedule("b", "s1")), rule.io(() -> dao.getSchedulesBySubject("s1", null)));

        // Only s1's schedules are removed; c survives.
        rule.io(() -> dao.deleteBySubject("s1", null));
        assertEquals(Collections.singletonList(schedule("c", "s2")), rule.io(() -> dao.getAllSchedules(null)));

        // Deleting a subject deletes its schedules with it.
        rule.io(() -> subjects.deleteSubject(subject("s2", null, false), null));
        // The subject delete cascades to c, leaving no schedules.
        assertEquals(Collections.emptyList(), rule.io(() -> dao.getAllSchedules(null)));
    }

    /**
     * Collects subject IDs in list order. An item without a subject gives a null entry instead of
     * throwing.
     */
    static List<String> ids(List<SubjectWithSchedules> items) {
        List<String> ids = new ArrayList<>();
        for (SubjectWithSchedules item : items) {
            ids.add(item.subject == null ? null : item.subject.subjectID);
        }
        return ids;
    }
}
