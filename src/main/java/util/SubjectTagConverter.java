/*
 * Finds the tag whose getValue() equals the stored int by a linear scan over all tags.
 */
package util;

import com.bravitec.fokus.features.subject.Subject;

/** Maps the int the subjects table stores back to its tag (SubjectTag.getValue()). */
public final class SubjectTagConverter {
    private SubjectTagConverter() {
    }

    public static Subject.SubjectTag toSubjectTag(int value) {
        for (Subject.SubjectTag tag : Subject.SubjectTag.values()) {
            if (tag.getValue() == value) {
                return tag;
            }
        }
        // An unmatched value throws instead of falling back to a default tag.
        throw new IllegalArgumentException("No subject tag has the value " + value);
    }
}
