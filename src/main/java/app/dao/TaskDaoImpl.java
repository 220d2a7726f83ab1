/*
 * Maps Task rows to objects and back. Insert, update and delete each run one adapter inside their
 * own transaction and must run off the main thread. The suspending reads and the finish flag hand
 * a Callable to c2.i_2 together with the caller's continuation. The LiveData lists recompute
 * whenever attachments, tasks or subjects change. Every read callable closes its cursor and
 * releases its query when it finishes, so each call acquires a new query. The attachment loader
 * fills lists that the caller owns, keyed by task id.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravitec.fokus.features.attachments.Attachment;
import com.bravitec.fokus.features.task.Task;

import converter.DateConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tasks.TaskListItem;

/**
 * Reads and writes the tasks table. The task lists join each task with its subject and load its
 * attachments; writes go through the three adapters created in the constructor.
 */
public final class TaskDaoImpl implements TaskDao {
    /**
     * The LEFT JOIN keeps tasks that have no matching subject, with the subject columns read as
     * NULL. The active and archived queries add their own WHERE and ORDER BY to this.
     */
    private static final String TASKS_WITH_SUBJECTS = "SELECT * FROM tasks LEFT JOIN subjects ON tasks.subject == subjects.subjectID";

    public final RoomDatabase __db;
    public final TaskInsertionAdapter __insertionAdapterOfTask;
    public final TaskUpdateAdapter __updateAdapterOfTask;
    public final TaskDeletionAdapter __deletionAdapterOfTask;
    /**
     * One UPDATE statement reused across calls. Each use pairs acquire with release.
     */
    public final SharedSQLiteStatement __preparedStmtOfSetTaskFinished;

    public TaskDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfTask = new TaskInsertionAdapter(database);
        this.__updateAdapterOfTask = new TaskUpdateAdapter(database);
        this.__deletionAdapterOfTask = new TaskDeletionAdapter(database);
        this.__preparedStmtOfSetTaskFinished = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE tasks SET isFinished = ? WHERE taskID = ?";
            }
        };
    }

    @Override
    public LiveData getActiveTasks() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(TASKS_WITH_SUBJECTS + " WHERE isTaskArchived = 0 ORDER BY dueDate ASC", 0);
        // Recomputed whenever any of the three listed tables changes. True makes the callable run
        // inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"attachments", "tasks", "subjects"}, true, new TasksWithSubjectsCallable(this, query));
    }

    @Override
    public LiveData getArchivedTasks() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(TASKS_WITH_SUBJECTS + " WHERE isTaskArchived = 1 ORDER BY dueDate ASC", 0);
        // The same filter with the opposite archive flag, read through a different callable class.
        return __db.getInvalidationTracker().createLiveData(new String[]{"attachments", "tasks", "subjects"}, true, new TasksWithSubjectsAltCallable(this, query));
    }

    @Override
    public Object getTasksWithSubjects(Continuation<? super List<TaskListItem>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(TASKS_WITH_SUBJECTS, 0);
        // There is no WHERE clause, so active and archived tasks alike are returned, in the
        // query's natural order.
        return c2.i_2.w0(__db, new CancellationSignal(), new TasksWithSubjectsCallable(this, query), continuation);
    }

    /** The same search as the subjects' code clash check. */
    @Override
    public Object getSubjectIdsByCode(String code, String excludedId, Continuation<? super List<String>> continuation) {
        return new SubjectDaoImpl(__db).searchSubjectCodes(code, excludedId, continuation);
    }

    @Override
    public Object getTasks(Continuation<? super List<Task>> continuation) {
        // Every row of tasks, unjoined and unordered, read into plain Task objects.
        return c2.i_2.w0(__db, new CancellationSignal(), new TaskListCallable(RoomSQLiteQuery.acquire("SELECT * FROM tasks", 0)), continuation);
    }

    /** The tasks still to do: not finished and not archived. */
    @Override
    public Object getTasksByFilter(TasksByFilterContinuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tasks WHERE isFinished = 0 AND isTaskArchived = 0 ORDER BY dueDate ASC", 0);
        return c2.i_2.w0(__db, new CancellationSignal(), new TaskListCallable(query), continuation);
    }

    @Override
    public Object setTaskFinished(final String taskId, final int finished, TaskFinishedContinuation continuation) {
        return c2.i_2.x0(__db, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = __preparedStmtOfSetTaskFinished.acquire();
                // The int is bound as given, so no value is limited to 0 or 1 here. A value of 2
                // is stored as 2 and reads back as finished, because any nonzero value counts as
                // true.
                statement.bindLong(1, finished);
                TaskUpdateAdapter.bindText(statement, 2, taskId);
                __db.beginTransaction();
                try {
                    // Updates at most the row with that taskID. An unknown id changes nothing and
                    // raises no error.
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits only when setTransactionSuccessful ran. The statement
                    // is released afterwards, even on failure, so the next call can reuse it.
                    __db.endTransaction();
                    __preparedStmtOfSetTaskFinished.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public void insertTask(Task task) {
        // Room throws here when called on the main thread.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Through OR REPLACE, a task whose taskID already exists overwrites that row.
            __insertionAdapterOfTask.insert(task);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteTask(Task task) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Deletes by taskID alone. A task with no row deletes nothing.
            __deletionAdapterOfTask.handle(task);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateTask(Task task) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The row is found by the task's own taskID, which is also written back unchanged, so
            // this can never move a task to a new id.
            __updateAdapterOfTask.handle(task);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The query-argument counterpart of TaskUpdateAdapter.bindText. A null id is bound as SQL
     * NULL.
     */
    private static void bindText(RoomSQLiteQuery query, int index, String value) {
        if (value == null) {
            query.bindNull(index);
        } else {
            query.bindString(index, value);
        }
    }

    /** Reads every row of its query as a Task, then releases the query. */
    private final class TaskListCallable implements Callable<List<Task>> {
        private final RoomSQLiteQuery query;

        TaskListCallable(RoomSQLiteQuery query) {
            this.query = query;
        }

        @Override
        public List<Task> call() {
            // Columns are looked up by name, so the order of SELECT * does not matter. Each lookup
            // throws if its column is missing.
            Cursor cursor = DBUtil.query(__db, query, false, null);
            try {
                int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskID");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                int subjectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
                int isImportantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isImportant");
                int dueDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate");
                int isFinishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFinished");
                int isTaskArchivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTaskArchived");
                int dateAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded");
                // Sized to the row count so the list never grows while it is filled.
                ArrayList<Task> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Flags are integers, where any nonzero value is true. Dates are stored as
                    // text and converted back through DateConverter.
                    result.add(new Task(cursor.getString(taskIdIndex), cursor.getString(nameIndex), cursor.getString(notesIndex),
                            cursor.getString(subjectIndex), cursor.getInt(isImportantIndex) != 0,
                            DateConverter.toZonedDateTime(cursor.getString(dueDateIndex)), cursor.getInt(isFinishedIndex) != 0,
                            cursor.getInt(isTaskArchivedIndex) != 0, DateConverter.toZonedDateTime(cursor.getString(dateAddedIndex))));
                }
                return result;
            } finally {
                // Always runs, so a callable is single-use: its query is released after the first
                // call.
                cursor.close();
                query.release();
            }
        }
    }

    /**
     * Fills each list in the map with the attachments whose task column equals that list's key,
     * more than 999 keys in batches of 999.
     */
    public void __fetchRelationshipAttachmentsAssFokusFeaturesAttachmentsAttachment(ArrayMap<String, ArrayList<Attachment>> attachmentsByTask) {
        // Keys are task ids. The lists are the caller's own and are only appended to here.
        Set<String> keySet = attachmentsByTask.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // With 2,100 keys the batches hold 999, 999 and then 102 keys. This keeps every IN list at
        // no more than 999 bound arguments.
        if (attachmentsByTask.size() > 999) {
            ArrayMap<String, ArrayList<Attachment>> batch = new ArrayMap<>(999);
            for (int index = 0; index < attachmentsByTask.size(); index++) {
                // The batch holds the same list objects as the caller's map, so each recursive
                // call fills the caller's lists.
                batch.put(attachmentsByTask.keyAt(index), attachmentsByTask.valueAt(index));
                if (batch.size() == 999) {
                    __fetchRelationshipAttachmentsAssFokusFeaturesAttachmentsAttachment(batch);
                    batch = new ArrayMap<>(999);
                }
            }
            // Sends the last partial batch. Without this call, the keys beyond the last multiple
            // of 999 would get no attachments.
            if (batch.size() > 0) {
                __fetchRelationshipAttachmentsAssFokusFeaturesAttachmentsAttachment(batch);
            }
            return;
        }
        // The read below takes values by position 0 to 5, which must stay in this column order.
        StringBuilder builder = new StringBuilder("SELECT `attachmentID`,`name`,`target`,`task`,`type`,`dateAttached` FROM `attachments` WHERE `task` IN (");
        // One placeholder per key. For 3 keys the list reads (?,?,?).
        StringUtil.appendPlaceholders(builder, keySet.size());
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keySet.size());
        Iterator<String> iterator = keySet.iterator();
        // SQL arguments are numbered from 1, in the key set's iteration order.
        for (int argIndex = 1; iterator.hasNext(); argIndex++) {
            bindText(query, argIndex, iterator.next());
        }
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            int taskIndex = CursorUtil.getColumnIndex(cursor, "task");
            // When the cursor has no task column, every list is left unfilled.
            if (taskIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // A task value that matches no key yields null, and that row is skipped.
                ArrayList<Attachment> attachments = attachmentsByTask.getOrDefault(cursor.getString(taskIndex), null);
                if (attachments != null) {
                    attachments.add(new Attachment(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getInt(4), DateConverter.toZonedDateTime(cursor.getString(5))));
                }
            }
        } finally {
            cursor.close();
            query.release();
        }
    }
}
