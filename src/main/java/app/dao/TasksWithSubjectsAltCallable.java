package app.dao;

import android.database.Cursor;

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

/**
 * Builds task list items from one joined row set. Each item holds its task, its subject and that
 * task's attachments.
 */
public final class TasksWithSubjectsAltCallable implements Callable<List<TaskListItem>> {
    public final TaskDaoImpl dao;
    public final c2.y_2 statement;

    public TasksWithSubjectsAltCallable(final TaskDaoImpl dao, final c2.y_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * k() runs here and not in call(), so call() can run on the same statement more than once.
     */
    @Override
    public final void finalize() {
        statement.k();
    }

    @Override
    public List<TaskListItem> call() {
        // c() comes before the cursor opens and j() sits in the outer finally, so j() runs even if
        // the cursor fails to open. n() runs only after every row is built.
        this.dao.__db.c();
        ArrayList<TaskListItem> result;
        try {
            Cursor cursor = e2.c_2.b(dao.__db, statement, true);
            try {
                int taskIdIndex = e2.b_2.b(cursor, "taskID");
                int nameIndex = e2.b_2.b(cursor, "name");
                int notesIndex = e2.b_2.b(cursor, "notes");
                // "subject" is the task's reference to a subject, while the joined subject's own
                // key is read from "subjectID" below. Swapping the two breaks both objects.
                int subjectIndex = e2.b_2.b(cursor, "subject");
                int isImportantIndex = e2.b_2.b(cursor, "isImportant");
                int dueDateIndex = e2.b_2.b(cursor, "dueDate");
                int isFinishedIndex = e2.b_2.b(cursor, "isFinished");
                int isTaskArchivedIndex = e2.b_2.b(cursor, "isTaskArchived");
                int dateAddedIndex = e2.b_2.b(cursor, "dateAdded");
                int subjectIdIndex = e2.b_2.b(cursor, "subjectID");
                int codeIndex = e2.b_2.b(cursor, "code");
                int descriptionIndex = e2.b_2.b(cursor, "description");
                int instructorIndex = e2.b_2.b(cursor, "instructor");
                int tagIndex = e2.b_2.b(cursor, "tag");
                int isSubjectArchivedIndex = e2.b_2.b(cursor, "isSubjectArchived");
                o.b_2<String, ArrayList<Attachment>> attachmentsByTask = new o.b_2<>();
                while (cursor.moveToNext()) {
                    String key = cursor.getString(taskIdIndex);
                    // Duplicate task IDs keep one list, and all their rows share it.
                    if (attachmentsByTask.getOrDefault(key, null) == null) {
                        attachmentsByTask.put(key, new ArrayList<>());
                    }
                }
                // Rewinds so the building loop starts at the first row again.
                cursor.moveToPosition(-1);
                dao.__fetchRelationshipAttachmentsAssFokusFeaturesAttachmentsAttachment(attachmentsByTask);
                result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Task task;
                    // A row with all task columns null gives a null task, but the row is still
                    // added.
                    if (cursor.isNull(taskIdIndex) && cursor.isNull(nameIndex) && cursor.isNull(notesIndex) && cursor.isNull(subjectIndex)
                            && cursor.isNull(isImportantIndex) && cursor.isNull(dueDateIndex) && cursor.isNull(isFinishedIndex)
                            && cursor.isNull(isTaskArchivedIndex) && cursor.isNull(dateAddedIndex)) {
                        task = null;
                    } else {
                        String taskId = cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                        String subjectId = cursor.isNull(subjectIndex) ? null : cursor.getString(subjectIndex);
                        boolean isImportant = cursor.getInt(isImportantIndex) != 0;
                        ZonedDateTime dueDate = DateConverter.toZonedDateTime(cursor.isNull(dueDateIndex) ? null : cursor.getString(dueDateIndex));
                        boolean isFinished = cursor.getInt(isFinishedIndex) != 0;
                        boolean isArchived = cursor.getInt(isTaskArchivedIndex) != 0;
                        ZonedDateTime dateAdded = DateConverter.toZonedDateTime(cursor.isNull(dateAddedIndex) ? null : cursor.getString(dateAddedIndex));
                        task = new Task(taskId, name, notes, subjectId, isImportant, dueDate, isFinished, isArchived, dateAdded);
                    }
                    Subject subject;
                    // A row with all subject columns null gives a null subject, and the task is
                    // kept.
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
                    // A task ID missing from the map gets an empty list, never null.
                    ArrayList<Attachment> attachments = attachmentsByTask.getOrDefault(cursor.getString(taskIdIndex), null);
                    if (attachments == null) {
                        attachments = new ArrayList<>();
                    }
                    result.add(new TaskListItem(task, subject, attachments));
                }
                dao.__db.n();
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.__db.j();
        }
        // result is assigned only inside the try, so a throw skips this return.
        return result;
    }
}
