/*
 * Overwrites every column of the row whose subjectID equals the Subject's own id. UPDATE OR ABORT
 * stops the statement and undoes its changes on a constraint conflict. When no row has that id,
 * nothing changes.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravitec.fokus.features.subject.Subject;

public final class SubjectUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `subjects` SET `subjectID` = ?,`code` = ?,`description` = ?,`instructor` = ?,`tag` = ?,`isSubjectArchived` = ? WHERE `subjectID` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Subject subject = (Subject) entity;
        String subjectId = subject.subjectID;
        if (subjectId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, subjectId);
        }
        String code = subject.code;
        if (code == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, code);
        }
        String description = subject.description;
        if (description == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, description);
        }
        String instructor = subject.instructor;
        if (instructor == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, instructor);
        }
        Subject.SubjectTag tag = subject.tag;
        // As in the insert adapter, tag must be non-null, and the archived flag is bound as 1 or
        // 0.
        statement.bindLong(5, tag.getValue());
        statement.bindLong(6, subject.isSubjectArchived ? 1L : 0L);
        // Parameter 7 is the WHERE key and comes from the same field as parameter 1, so this
        // update never changes a row's id. A null id matches no row.
        String whereSubjectId = subject.subjectID;
        if (whereSubjectId == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, whereSubjectId);
        }
    }

    public SubjectUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
