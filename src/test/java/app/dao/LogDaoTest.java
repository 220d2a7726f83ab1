/*
 * Checks the log DAO. Inserted logs come back newest first, both from a one-off read and from the
 * observed stream, a deleted log no longer appears, and clearing empties both views of the data.
 */
package app.dao;

import static org.junit.Assert.assertEquals;

import com.bravitec.fokus.features.log.Log;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogDaoTest {

    @Rule
    public DatabaseRule rule = new DatabaseRule();

    /**
     * Only the minute varies, so the minute alone decides the order. For example, "new" at minute
     * 30 comes before "old" at minute 1.
     */
    static Log log(String id, int minute) {
        return new Log(id, "Title " + id, "content", null, 1, false, ZonedDateTime.of(2026, 1, 1, 10, minute, 0, 0, ZoneOffset.UTC));
    }

    private static List<String> ids(List<Log> logs) {
        List<String> ids = new ArrayList<>();
        for (Log log : logs) {
            ids.add(log.logID);
        }
        return ids;
    }

    @Test
    public void logsAreKeptNewestFirstAndCleared() throws Exception {
        LogDao dao = rule.db.logDao();
        rule.run(() -> dao.insertLog(log("old", 1)));
        rule.run(() -> dao.insertLog(log("new", 30)));
        rule.run(() -> dao.insertLog(log("gone", 20)));
        // The copy has minute 0 instead of 20 and still removes "gone", so the delete matches by
        // ID.
        rule.run(() -> dao.deleteLog(log("gone", 0)));

        assertEquals(Arrays.asList("new", "old"), ids(rule.io(dao::getAllLogs)));
        List<Log> observed = DatabaseRule.await(dao.observeLogs(), (List<Log> logs) -> logs.size() == 2);
        assertEquals(Arrays.asList("new", "old"), ids(observed));

        // The wait after clearing makes sure the observed stream has emitted the empty list before
        // the one-off read is checked.
        rule.io(() -> dao.clearLogs(null));
        DatabaseRule.await(dao.observeLogs(), (List<Log> logs) -> logs.isEmpty());
        assertEquals(0, ((List<?>) rule.io(dao::getAllLogs)).size());
    }
}
