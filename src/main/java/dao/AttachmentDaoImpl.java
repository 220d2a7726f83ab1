/*
 * Builds one insert and one delete statement adapter at construction and runs each write in its
 * own transaction on a background thread. The adapters bind the attachment's fields, with the date
 * stored as ISO text through DateConverter.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.TaskUpdateAdapter;

import com.bravitec.fokus.features.attachments.Attachment;

import converter.DateConverter;

/** Writes the attachments table; TaskDaoImpl reads it with each task. */
public final class AttachmentDaoImpl implements AttachmentDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter deletionAdapter;

    public AttachmentDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes inserting an existing attachmentID overwrite that row instead
                // of failing.
                return "INSERT OR REPLACE INTO `attachments` (`attachmentID`,`name`,`target`,`task`,`type`,`dateAttached`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                Attachment attachment = (Attachment) entity;
                // Bind positions 1 to 6 must follow the column order in the query above.
                TaskUpdateAdapter.bindText(statement, 1, attachment.attachmentID);
                TaskUpdateAdapter.bindText(statement, 2, attachment.name);
                TaskUpdateAdapter.bindText(statement, 3, attachment.target);
                TaskUpdateAdapter.bindText(statement, 4, attachment.task);
                statement.bindLong(5, attachment.type);
                TaskUpdateAdapter.bindText(statement, 6, DateConverter.fromZonedDateTime(attachment.dateAttached));
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // Deletes by primary key alone; the attachment's other fields are never read.
                return "DELETE FROM `attachments` WHERE `attachmentID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                TaskUpdateAdapter.bindText(statement, 1, ((Attachment) entity).attachmentID);
            }
        };
    }

    @Override
    public void insertAttachment(Attachment attachment) {
        // Throws if called on the main thread, so callers must move writes to a background
        // executor.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(attachment);
            // Marks the work to commit; if the insert throws, this is skipped and endTransaction
            // rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAttachment(Attachment attachment) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // An attachmentID with no row deletes nothing and raises no error; the row count
            // handle returns is dropped.
            deletionAdapter.handle(attachment);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
