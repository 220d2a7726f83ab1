package app.dao;

import com.bravitec.fokus.features.subject.Subject;

public final class SubjectDeleteAdapter extends c2.l_2 {
    @Override
    public final String b() {
        return "DELETE FROM `subjects` WHERE `subjectID` = ?";
    }

    @Override
    public final void d(g2.f_2 statement, Object entity) {
        String subjectId = ((Subject) entity).subjectID;
        // A null ID binds NULL, and "= NULL" matches no row, so nothing is deleted.
        if (subjectId == null) {
            statement.u(1);
        } else {
            statement.R(subjectId, 1);
        }
    }

    public SubjectDeleteAdapter(c2.w_2 database) {
        super(database);
    }
}
