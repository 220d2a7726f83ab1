/*
 * Runs a task query whose rows carry both task columns and subject columns, and turns each row
 * into a TaskListItem made of a Task, a Subject and that task's attachment list. The whole read
 * runs inside one database transaction. The cursor is scanned twice: the first pass collects task
 * ids into a map, the DAO's attachment fetch is given that map, and the second pass builds the
 * items and takes each task's list from it. The statement is held for the object's lifetime and
 * released only in finalize.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bravitec.fokus.features.attachments.Attachment;
import com.bravitec.fokus.features.subject.Subject;
import com.bravitec.fokus.features.task.Task;

import converter.DateConverter;

import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import util.SubjectTagConverter;

import tasks.TaskListItem;

public final class TasksWithSubjectsAltCallable implements Callable<List<TaskListItem>> {
    public final TaskDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public TasksWithSubjectsAltCallable(final TaskDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * release() runs here and not in call(), so call() can run on the same statement more than once.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public List<TaskListItem> call() {
        // beginTransaction() comes before the cursor opens and endTransaction() sits in the outer
        // finally, so it runs even if the cursor fails to open. setTransactionSuccessful() runs only
        // after every row is built.
        this.dao.__db.beginTransaction();
        ArrayList<TaskListItem> result;
        try {
            Cursor cursor = DBUtil.query(dao.__db, statement, true, null);
            try {
                // getColumnIndexOrThrow throws if any named column is missing, so the query must
                // return all fifteen columns. Both subject and subjectID are read: the first goes
                // into the Task and the second into the Subject.
                int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskID");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                int subjectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
                int isImportantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isImportant");
                int dueDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate");
                int isFinishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFinished");
                int isTaskArchivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTaskArchived");
                int dateAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded");
                int subjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subjectID");
                int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                int instructorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "instructor");
                int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                int isSubjectArchivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSubjectArchived");
                // First pass: one empty list per distinct taskID. A repeated id keeps its first
                // list and does not get a new one.
                ArrayMap<String, ArrayList<Attachment>> attachmentsByTask = new ArrayMap<>();
                while (cursor.moveToNext()) {
                    String key = cursor.getString(taskIdIndex);
                    if (attachmentsByTask.getOrDefault(key, null) == null) {
                        attachmentsByTask.put(key, new ArrayList<>());
                    }
                }
                // Rewinds to before row 0 so that the second loop sees every row again.
                cursor.moveToPosition(-1);
                // Called between the passes with the same lists the second pass hands out, so
                // anything it adds to them ends up in the result.
                dao.__fetchRelationshipAttachmentsAssFokusFeaturesAttachmentsAttachment(attachmentsByTask);
                // One item is added per row, so the result size equals the row count, even for a
                // row whose task and subject parts are both null.
                result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Task task;
                    // The Task is null only when all nine task columns are null. One non-null
                    // value is enough to build a Task with nulls in its other fields.
                    if (cursor.isNull(taskIdIndex) && cursor.isNull(nameIndex) && cursor.isNull(notesIndex) && cursor.isNull(subjectIndex)
                            && cursor.isNull(isImportantIndex) && cursor.isNull(dueDateIndex) && cursor.isNull(isFinishedIndex)
                            && cursor.isNull(isTaskArchivedIndex) && cursor.isNull(dateAddedIndex)) {
                        task = null;
                    } else {
                        String taskId = cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                        String subjectId = cursor.isNull(subjectIndex) ? null : cursor.getString(subjectIndex);
                        // Flags are read as non-zero, so a stored 1 gives true and a stored 0
                        // gives false.
                        boolean isImportant = cursor.getInt(isImportantIndex) != 0;
                        // Dates are read as strings, or null when the column is null, and
                        // converted to ZonedDateTime by DateConverter.
                        ZonedDateTime dueDate = DateConverter.toZonedDateTime(cursor.isNull(dueDateIndex) ? null : cursor.getString(dueDateIndex));
                        boolean isFinished = cursor.getInt(isFinishedIndex) != 0;
                        boolean isArchived = cursor.getInt(isTaskArchivedIndex) != 0;
                        ZonedDateTime dateAdded = DateConverter.toZonedDateTime(cursor.isNull(dateAddedIndex) ? null : cursor.getString(dateAddedIndex));
                        task = new Task(taskId, name, notes, subjectId, isImportant, dueDate, isFinished, isArchived, dateAdded);
                    }
                    Subject subject;
                    // The Subject is null only when all six subject columns are null, whether or
                    // not the task part was null.
                    if (cursor.isNull(subjectIdIndex) && cursor.isNull(codeIndex) && cursor.isNull(descriptionIndex)
                            && cursor.isNull(instructorIndex) && cursor.isNull(tagIndex) && cursor.isNull(isSubjectArchivedIndex)) {
                        subject = null;
                    } else {
                        String subjectId = cursor.isNull(subjectIdIndex) ? null : cursor.getString(subjectIdIndex);
                        String code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String instructor = cursor.isNull(instructorIndex) ? null : cursor.getString(instructorIndex);
                        Subject.SubjectTag tag = SubjectTagConverter.toSubjectTag(cursor.getInt(tagIndex));
                        boolean isArchived = cursor.getInt(isSubjectArchivedIndex) != 0;
                        subject = new Subject(subjectId, code, description, instructor, tag, isArchived);
                    }
                    // Looked up with the same taskID that served as the key in the first pass. A
                    // missing entry gives a new empty list, so every item's list is non-null.
                    ArrayList<Attachment> attachments = attachmentsByTask.getOrDefault(cursor.getString(taskIdIndex), null);
                    if (attachments == null) {
                        attachments = new ArrayList<>();
                    }
                    result.add(new TaskListItem(task, subject, attachments));
                }
                dao.__db.setTransactionSuccessful();
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.__db.endTransaction();
        }
        // Reached only when both finally blocks ran without a throw, so result is fully built.
        return result;
    }
}
