package app.dao;

import com.bravitec.fokus.features.subject.Subject;

public final class SubjectInsertAdapter extends c2.l_2 {
    @Override
    public final String b() {
        // A row that conflicts on a unique or primary key is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `subjects` (`subjectID`,`code`,`description`,`instructor`,`tag`,`isSubjectArchived`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void d(g2.f_2 statement, Object entity) {
        Subject subject = (Subject) entity;
        String subjectId = subject.subjectID;
        if (subjectId == null) {
            statement.u(1);
        } else {
            statement.R(subjectId, 1);
        }
        String code = subject.code;
        if (code == null) {
            statement.u(2);
        } else {
            statement.R(code, 2);
        }
        String description = subject.description;
        if (description == null) {
            statement.u(3);
        } else {
            statement.R(description, 3);
        }
        String instructor = subject.instructor;
        if (instructor == null) {
            statement.u(4);
        } else {
            statement.R(instructor, 4);
        }
        Subject.SubjectTag tag = subject.tag;
        // tag must not be null, or getValue() throws. The stored int is read back through
        // SubjectTagConverter.toSubjectTag, so the two mappings must agree.
        statement.J(5, tag.getValue());
        // Stored as 1 or 0. Readers treat any non-zero value as archived.
        statement.J(6, subject.isSubjectArchived ? 1L : 0L);
    }

    public SubjectInsertAdapter(c2.w_2 database) {
        super(database);
    }
}
