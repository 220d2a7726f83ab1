/*
 * Deletes all schedules for one subject as a Callable, using the shared DELETE statement and
 * database of the owning ScheduleDaoImpl. ScheduleDaoImpl.deleteBySubject hands it to i_2.x0, and
 * call() returns Unit once the delete commits.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ScheduleSubjectDeleter implements Callable {
    public final ScheduleDaoImpl dao;
    public final String subject;

    public ScheduleSubjectDeleter(ScheduleDaoImpl scheduleDaoImpl, String subject) {
        this.dao = scheduleDaoImpl;
        this.subject = subject;
    }

    @Override
    public final Object call() {
        // Bound before beginTransaction(), and handed back through release(statement) only after
        // endTransaction(), whether executeUpdateDelete() succeeded or threw. setTransactionSuccessful()
        // is skipped when executeUpdateDelete() throws.
        SupportSQLiteStatement statement = dao.deleteAdapter.acquire();
        // A null subject binds NULL, and since subject = NULL is never true in SQL, no rows are
        // deleted.
        if (subject == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, subject);
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteAdapter.release(statement);
        }
    }
}
