/*
 * Maps Log objects to the logs table and back. Inserts and deletes run one adapter inside their
 * own transaction and must run off the main thread. Clearing goes through a shared statement
 * inside a callable handed to c2.i_2 with the caller's continuation. The one-shot list and the
 * LiveData both read the same newest-first query through LogListQuery.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravitec.fokus.features.log.Log;

import converter.DateConverter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Reads and writes the logs table, newest first. */
public final class LogDaoImpl implements LogDao {
    /**
     * Shared by getAllLogs and observeLogs, so both return the same order.
     */
    private static final String ALL_LOGS = "SELECT * FROM logs ORDER BY dateTimeTriggered DESC";

    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter deletionAdapter;
    public final SharedSQLiteStatement clearStatement;

    public LogDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes inserting a log whose logID already exists overwrite that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `logs` (`logID`,`title`,`content`,`data`,`type`,`isImportant`,`dateTimeTriggered`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                Log log = (Log) entity;
                TaskUpdateAdapter.bindText(statement, 1, log.logID);
                TaskUpdateAdapter.bindText(statement, 2, log.title);
                TaskUpdateAdapter.bindText(statement, 3, log.content);
                TaskUpdateAdapter.bindText(statement, 4, log.data);
                statement.bindLong(5, log.type);
                // The flag is stored as an integer: 1 for true, 0 for false.
                statement.bindLong(6, log.isImportant ? 1L : 0L);
                TaskUpdateAdapter.bindText(statement, 7, DateConverter.fromZonedDateTime(log.dateTimeTriggered));
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // Only the logID is bound, so the other fields of the passed Log play no part. A
                // Log with no matching row deletes nothing.
                return "DELETE FROM `logs` WHERE `logID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                TaskUpdateAdapter.bindText(statement, 1, ((Log) entity).logID);
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM logs";
            }
        };
    }

    @Override
    public void insertLog(Log log) {
        // Room throws here when called on the main thread.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(log);
            // Marks the work for commit. If insert throws first, endTransaction in the finally
            // block rolls it back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteLog(Log log) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            deletionAdapter.handle(log);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ArrayList getAllLogs() {
        // Runs synchronously on the calling thread, with a freshly acquired query each call.
        return (ArrayList) new LogListQuery(this, RoomSQLiteQuery.acquire(ALL_LOGS, 0)).call();
    }

    @Override
    public Object clearLogs(Continuation<? super Unit> continuation) {
        // The callable empties the whole table and always gives the shared statement back in its
        // finally block, even when the delete fails.
        return c2.i_2.x0(database, () -> {
            SupportSQLiteStatement statement = clearStatement.acquire();
            try {
                statement.executeUpdateDelete();
                return Unit.INSTANCE;
            } finally {
                clearStatement.release(statement);
            }
        }, continuation);
    }

    @Override
    public LiveData observeLogs() {
        // The LiveData reruns a fresh query whenever the logs table changes. The false argument
        // means it is not computed inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"logs"}, false, new LogListQuery(this, RoomSQLiteQuery.acquire(ALL_LOGS, 0)));
    }
}
