package app.dao;

import com.bravitec.fokus.features.subject.Subject;

public final class SubjectUpdateAdapter extends c2.l_2 {
    @Override
    public final String b() {
        // The key is set to the same value it is matched on, so the row ID never changes here. A
        // null ID matches no row and updates nothing.
        return "UPDATE OR ABORT `subjects` SET `subjectID` = ?,`code` = ?,`description` = ?,`instructor` = ?,`tag` = ?,`isSubjectArchived` = ? WHERE `subjectID` = ?";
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
        // tag must not be null, or getValue() throws. The value must agree with
        // SubjectTagConverter.toSubjectTag.
        statement.J(5, tag.getValue());
        statement.J(6, subject.isSubjectArchived ? 1L : 0L);
        // Parameter 7 is the WHERE key and reads the same field as parameter 1.
        String whereSubjectId = subject.subjectID;
        if (whereSubjectId == null) {
            statement.u(7);
        } else {
            statement.R(whereSubjectId, 7);
        }
    }

    public SubjectUpdateAdapter(c2.w_2 database) {
        super(database);
    }
}
