package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import c2.z_2;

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
    private static final String TASKS_WITH_SUBJECTS = "SELECT * FROM tasks LEFT JOIN subjects ON tasks.subject == subjects.subjectID";

    public final c2.w_2 __db;
    public final TaskInsertionAdapter __insertionAdapterOfTask;
    public final TaskUpdateAdapter __updateAdapterOfTask;
    public final TaskDeletionAdapter __deletionAdapterOfTask;
    public final c2.b0_2 __preparedStmtOfSetTaskFinished;

    public TaskDaoImpl(c2.w_2 database) {
        this.__db = database;
        this.__insertionAdapterOfTask = new TaskInsertionAdapter(database);
        this.__updateAdapterOfTask = new TaskUpdateAdapter(database);
        this.__deletionAdapterOfTask = new TaskDeletionAdapter(database);
        this.__preparedStmtOfSetTaskFinished = new c2.b0_2(database) {
            @Override
            public String b() {
                return "UPDATE tasks SET isFinished = ? WHERE taskID = ?";
            }
        };
    }

    @Override
    public z_2 getActiveTasks() {
        final c2.y_2 query = c2.y_2.h(TASKS_WITH_SUBJECTS + " WHERE isTaskArchived = 0 ORDER BY dueDate ASC", 0);
        return __db.e.b(new String[]{"attachments", "tasks", "subjects"}, true, new TasksWithSubjectsCallable(this, query));
    }

    @Override
    public z_2 getArchivedTasks() {
        final c2.y_2 query = c2.y_2.h(TASKS_WITH_SUBJECTS + " WHERE isTaskArchived = 1 ORDER BY dueDate ASC", 0);
        return __db.e.b(new String[]{"attachments", "tasks", "subjects"}, true, new TasksWithSubjectsAltCallable(this, query));
    }

    @Override
    public Object getTasksWithSubjects(Continuation<? super List<TaskListItem>> continuation) {
        final c2.y_2 query = c2.y_2.h(TASKS_WITH_SUBJECTS, 0);
        return c2.i_2.w0(__db, new CancellationSignal(), new TasksWithSubjectsCallable(this, query), continuation);
    }

    /** The same search as the subjects' code clash check. */
    @Override
    public Object getSubjectIdsByCode(String code, String excludedId, Continuation<? super List<String>> continuation) {
        return new SubjectDaoImpl(__db).searchSubjectCodes(code, excludedId, continuation);
    }

    @Override
    public Object getTasks(Continuation<? super List<Task>> continuation) {
        return c2.i_2.w0(__db, new CancellationSignal(), new TaskListCallable(c2.y_2.h("SELECT * FROM tasks", 0)), continuation);
    }

    /** The tasks still to do: not finished and not archived. */
    @Override
    public Object getTasksByFilter(TasksByFilterContinuation continuation) {
        c2.y_2 query = c2.y_2.h("SELECT * FROM tasks WHERE isFinished = 0 AND isTaskArchived = 0 ORDER BY dueDate ASC", 0);
        return c2.i_2.w0(__db, new CancellationSignal(), new TaskListCallable(query), continuation);
    }

    @Override
    public Object setTaskFinished(final String taskId, final int finished, TaskFinishedContinuation continuation) {
        return c2.i_2.x0(__db, new Callable<Unit>() {
            @Override
            public Unit call() {
                g2.f_2 statement = __preparedStmtOfSetTaskFinished.a();
                statement.J(1, finished);
                TaskUpdateAdapter.bindText(statement, 2, taskId);
                __db.c();
                try {
                    statement.s();
                    __db.n();
                    return Unit.INSTANCE;
                } finally {
                    __db.j();
                    __preparedStmtOfSetTaskFinished.c(statement);
                }
            }
        }, continuation);
    }

    @Override
    public void insertTask(Task task) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfTask.f(task);
            __db.n();
        } finally {
            __db.j();
        }
    }

    @Override
    public void deleteTask(Task task) {
        __db.b();
        __db.c();
        try {
            __deletionAdapterOfTask.e(task);
            __db.n();
        } finally {
            __db.j();
        }
    }

    @Override
    public void updateTask(Task task) {
        __db.b();
        __db.c();
        try {
            __updateAdapterOfTask.e(task);
            __db.n();
        } finally {
            __db.j();
        }
    }

    private static void bindText(c2.y_2 query, int index, String value) {
        if (value == null) {
            query.u(index);
        } else {
            query.R(value, index);
        }
    }

    /** Reads every row of its query as a Task, then releases the query. */
    private final class TaskListCallable implements Callable<List<Task>> {
        private final c2.y_2 query;

        TaskListCallable(c2.y_2 query) {
            this.query = query;
        }

        @Override
        public List<Task> call() {
            Cursor cursor = e2.c_2.b(__db, query, false);
            try {
                int taskIdIndex = e2.b_2.b(cursor, "taskID");
                int nameIndex = e2.b_2.b(cursor, "name");
                int notesIndex = e2.b_2.b(cursor, "notes");
                int subjectIndex = e2.b_2.b(cursor, "subject");
                int isImportantIndex = e2.b_2.b(cursor, "isImportant");
                int dueDateIndex = e2.b_2.b(cursor, "dueDate");
                int isFinishedIndex = e2.b_2.b(cursor, "isFinished");
                int isTaskArchivedIndex = e2.b_2.b(cursor, "isTaskArchived");
                int dateAddedIndex = e2.b_2.b(cursor, "dateAdded");
                ArrayList<Task> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    result.add(new Task(cursor.getString(taskIdIndex), cursor.getString(nameIndex), cursor.getString(notesIndex),
                            cursor.getString(subjectIndex), cursor.getInt(isImportantIndex) != 0,
                            DateConverter.toZonedDateTime(cursor.getString(dueDateIndex)), cursor.getInt(isFinishedIndex) != 0,
                            cursor.getInt(isTaskArchivedIndex) != 0, DateConverter.toZonedDateTime(cursor.getString(dateAddedIndex))));
                }
                return result;
            } finally {
                cursor.close();
                query.k();
            }
        }
    }

    /**
     * Fills each list in the map with the attachments whose task column equals that list's key,
     * more than 999 keys in batches of 999.
     */
    public void __fetchRelationshipAttachmentsAssFokusFeaturesAttachmentsAttachment(o.b_2<String, ArrayList<Attachment>> attachmentsByTask) {
        Set<String> keySet = attachmentsByTask.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (attachmentsByTask.f > 999) {
            o.b_2<String, ArrayList<Attachment>> batch = new o.b_2<>(999);
            for (int index = 0; index < attachmentsByTask.f; index++) {
                batch.put(attachmentsByTask.i(index), attachmentsByTask.k(index));
                if (batch.f == 999) {
                    __fetchRelationshipAttachmentsAssFokusFeaturesAttachmentsAttachment(batch);
                    batch = new o.b_2<>(999);
                }
            }
            if (batch.f > 0) {
                __fetchRelationshipAttachmentsAssFokusFeaturesAttachmentsAttachment(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `attachmentID`,`name`,`target`,`task`,`type`,`dateAttached` FROM `attachments` WHERE `task` IN (");
        a0.e_2.g(keySet.size(), builder);
        builder.append(")");
        c2.y_2 query = c2.y_2.h(builder.toString(), keySet.size());
        Iterator<String> iterator = keySet.iterator();
        for (int argIndex = 1; iterator.hasNext(); argIndex++) {
            bindText(query, argIndex, iterator.next());
        }
        Cursor cursor = e2.c_2.b(__db, query, false);
        try {
            int taskIndex = e2.b_2.a(cursor, "task");
            if (taskIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList<Attachment> attachments = attachmentsByTask.getOrDefault(cursor.getString(taskIndex), null);
                if (attachments != null) {
                    attachments.add(new Attachment(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getInt(4), DateConverter.toZonedDateTime(cursor.getString(5))));
                }
            }
        } finally {
            cursor.close();
            query.k();
        }
    }
}
