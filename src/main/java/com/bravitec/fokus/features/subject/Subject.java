package com.bravitec.fokus.features.subject;

import java.util.Objects;

/** A row of the subjects table. */
public class Subject {
    public String subjectID;
    public String code;
    public String description;
    public String instructor;
    public SubjectTag tag;
    public boolean isSubjectArchived;

    public Subject(String subjectID, String code, String description, String instructor, SubjectTag tag, boolean isSubjectArchived) {
        this.subjectID = subjectID;
        this.code = code;
        this.description = description;
        this.instructor = instructor;
        this.tag = tag;
        this.isSubjectArchived = isSubjectArchived;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Subject)) {
            return false;
        }
        Subject subject = (Subject) other;
        return Objects.equals(subjectID, subject.subjectID) && Objects.equals(code, subject.code)
                && Objects.equals(description, subject.description) && Objects.equals(instructor, subject.instructor)
                && tag == subject.tag && isSubjectArchived == subject.isSubjectArchived;
    }

    @Override
    public int hashCode() {
        return Objects.hash(subjectID, code, description, instructor, tag, isSubjectArchived);
    }

    /** A subject's colour tag, stored as its value. */
    public enum SubjectTag {
        BLUE(0), GREEN(1), YELLOW(2), ORANGE(3), RED(4), PURPLE(5), GRAY(6);

        private final int value;

        SubjectTag(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
