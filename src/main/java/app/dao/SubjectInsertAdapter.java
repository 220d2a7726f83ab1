/*
 * Writes a whole Subject as one row, binding its six fields in the column order of the INSERT.
 * Because of OR REPLACE, a row that conflicts on a unique or primary key is removed and the new
 * row is written in its place.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravitec.fokus.features.subject.Subject;

public final class SubjectInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `subjects` (`subjectID`,`code`,`description`,`instructor`,`tag`,`isSubjectArchived`) VALUES (?,?,?,?,?,?)";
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
        // tag is read without a null check, so a Subject with a null tag throws here. The stored
        // number is getValue(), and the archived flag is stored as 1 or 0.
        statement.bindLong(5, tag.getValue());
        statement.bindLong(6, subject.isSubjectArchived ? 1L : 0L);
    }

    public SubjectInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
