/*
 * Holds one attachment row with mutable public fields. It defines value equality over all six
 * fields, so two rows with the same contents compare equal.
 */
package com.bravitec.fokus.features.attachments;

import java.time.ZonedDateTime;
import java.util.Objects;

/** A row of the attachments table: a file or link attached to a task. */
public class Attachment {
    public String attachmentID;
    public String name;
    public String target;
    public String task;
    public int type;
    public ZonedDateTime dateAttached;

    public Attachment(String attachmentID, String name, String target, String task, int type, ZonedDateTime dateAttached) {
        this.attachmentID = attachmentID;
        this.name = name;
        this.target = target;
        this.task = task;
        this.type = type;
        this.dateAttached = dateAttached;
    }

    /**
     * instanceof makes null and other types unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Attachment)) {
            return false;
        }
        Attachment attachment = (Attachment) other;
        // Every field takes part, so two copies of one attachment differ if any field was edited,
        // the date included.
        return Objects.equals(attachmentID, attachment.attachmentID) && Objects.equals(name, attachment.name)
                && Objects.equals(target, attachment.target) && Objects.equals(task, attachment.task)
                && type == attachment.type && Objects.equals(dateAttached, attachment.dateAttached);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, which keeps equal attachments in the same
        // hash bucket.
        return Objects.hash(attachmentID, name, target, task, type, dateAttached);
    }
}
