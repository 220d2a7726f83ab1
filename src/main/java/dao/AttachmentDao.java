/*
 * Write operations on attachments; each takes the whole attachment object.
 */
package dao;

import com.bravitec.fokus.features.attachments.Attachment;

/** Adds attachments to tasks and removes them. */
public interface AttachmentDao {
    void insertAttachment(Attachment attachment);

    void deleteAttachment(Attachment attachment);
}
