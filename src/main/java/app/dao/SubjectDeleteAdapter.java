/*
 * Binds one Subject's subjectID into a single-row DELETE keyed on that column. A null id binds
 * NULL, which matches no row, so nothing is deleted.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravitec.fokus.features.subject.Subject;

public final class SubjectDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `subjects` WHERE `subjectID` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        String subjectId = ((Subject) entity).subjectID;
        if (subjectId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, subjectId);
        }
    }

    public SubjectDeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
