/*
 * Holds one subject row, with value equality and a helper that tints a drawable in the subject's
 * colour. The nested SubjectTag pairs each stored value with the colour int used for that tint.
 */
package com.bravitec.fokus.features.subject;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Objects;

/** A row of the subjects table. */
public class Subject {
    public String subjectID;
    public String code;
    public String description;
    public String instructor;
    /**
     * May be null; tintDrawable then leaves drawables as they are.
     */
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

    /** The drawable tinted with the tag's colour; without a tag (or drawable) it is returned as it is. */
    public Drawable tintDrawable(Drawable drawable) {
        if (drawable == null || tag == null) {
            return drawable;
        }
        // mutate() gives the drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource. wrap makes setTint work through the compat
        // path.
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, tag.getColor());
        return tinted;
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
        // Hashes exactly the fields equals compares.
        return Objects.hash(subjectID, code, description, instructor, tag, isSubjectArchived);
    }

    /** A subject's colour tag, stored as its value. */
    public enum SubjectTag {
        /**
         * Each constant carries its stored value and the colour int that tintDrawable passes to
         * setTint.
         */
        BLUE(0, 0xFF1E88E5), GREEN(1, 0xFF43A047), YELLOW(2, 0xFFFDD835), ORANGE(3, 0xFFFB8C00), RED(4, 0xFFE53935),
        PURPLE(5, 0xFF8E24AA), GRAY(6, 0xFF757575);

        /**
         * The number kept for the tag, separate from ordinal(), so reordering the constants does
         * not change stored data.
         */
        private final int value;
        private final int color;

        SubjectTag(int value, int color) {
            this.value = value;
            this.color = color;
        }

        public int getValue() {
            return value;
        }

        public int getColor() {
            return color;
        }
    }
}
