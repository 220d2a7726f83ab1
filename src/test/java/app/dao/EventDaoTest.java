/*
 * Exercises the event DAO against the test database that DatabaseRule holds. One test inserts,
 * updates and deletes events and reads them back both as plain rows and as items paired with a
 * subject. The other test checks the observed unarchived and archived lists, and what happens to
 * an event whose subject is deleted. Every event comes from the event helper, which places its
 * schedule a given number of days after a shared base time, so the tests control the order by day
 * offset.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bravitec.fokus.features.event.Event;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

import model.EventWithSubject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventDaoTest {

    @Rule
    public DatabaseRule rule = new DatabaseRule();

    /**
     * Base instant for every event: the schedule is this time plus the day argument, and the same
     * value is also passed as the constructor's last argument.
     */
    private static final ZonedDateTime NOON = ZonedDateTime.of(2026, 3, 2, 12, 0, 0, 0, ZoneId.of("Europe/Paris"));

    /**
     * The day argument only shifts the schedule. For example, "late" at day 5 is due five days
     * after noon and "early" at day 1 only one day after, which is why "early" comes first in the
     * unarchived list.
     */
    static Event event(String id, String subject, boolean archived, int day) {
        return new Event(id, "Exam " + id, "notes", "Hall", subject, true, archived, NOON.plusDays(day), NOON);
    }

    @Test
    public void insertUpdateDeleteAndReadEvents() throws Exception {
        EventDao dao = rule.db.eventDao();
        Event exam = event("e1", null, false, 1);
        rule.run(() -> dao.insertEvent(exam));
        rule.run(() -> dao.insertEvent(event("e2", null, false, 2)));
        exam.name = "Final";
        // Changing the name on the object has no effect on storage until updateEvent writes it,
        // which is why the read below sees "Final".
        rule.run(() -> dao.updateEvent(exam));
        // This copy has a different day offset from the stored e2 and still removes it, so the
        // delete matches by ID alone.
        rule.run(() -> dao.deleteEvent(event("e2", null, false, 0)));

        List<Event> events = rule.io(() -> dao.getAllEvents(null));
        assertEquals(1, events.size());
        assertEquals("Final", events.get(0).name);
        // The schedule must survive the round trip unchanged, zone included.
        assertEquals(NOON.plusDays(1), events.get(0).schedule);
        List<EventWithSubject> items = rule.io(() -> dao.getAllEventItems(null));
        assertEquals("e1", items.get(0).event.eventID);
    }

    @Test
    public void observedEventsCarryTheirSubjectUntilItIsDeleted() throws Exception {
        EventDao dao = rule.db.eventDao();
        rule.io(() -> rule.db.subjectDao().insertSubject(SubjectDaoTest.subject("s1", "MATH", false), null));
        rule.run(() -> dao.insertEvent(event("late", "s1", false, 5)));
        rule.run(() -> dao.insertEvent(event("early", null, false, 1)));
        rule.run(() -> dao.insertEvent(event("old", "s1", true, 0)));

        // The archived "old" event is excluded, so the list settles at two items. "early" has no
        // subject and sorts first.
        List<EventWithSubject> open = DatabaseRule.await(dao.observeUnarchivedEvents(), (List<EventWithSubject> list) -> list.size() == 2);
        assertEquals("early", open.get(0).event.eventID);
        assertNull(open.get(0).subject);
        assertEquals("MATH", open.get(1).subject.code);
        List<EventWithSubject> archived = DatabaseRule.await(dao.observeArchivedEvents(), (List<EventWithSubject> list) -> true);
        assertEquals("old", archived.get(0).event.eventID);

        // Deleting the subject keeps its events and clears their subject.
        rule.io(() -> rule.db.subjectDao().deleteSubject(SubjectDaoTest.subject("s1", null, false), null));
        // The predicate skips emissions from before the delete and waits for the one in which the
        // second item's subject relation has become null.
        open = DatabaseRule.await(dao.observeUnarchivedEvents(), (List<EventWithSubject> list) -> list.get(1).subject == null);
        // The event's own subject column is cleared as well; the event row itself stays.
        assertNull(open.get(1).event.subject);
    }
}
