package dao;

import app.dao.TaskUpdateAdapter;

import com.bravitec.fokus.features.attachments.Attachment;

import converter.DateConverter;

/** Writes the attachments table; TaskDaoImpl reads it with each task. */
public final class AttachmentDaoImpl implements AttachmentDao {
    public final c2.w_2 database;
    public final c2.l_2 insertionAdapter;
    public final c2.l_2 deletionAdapter;

    public AttachmentDaoImpl(c2.w_2 database) {
        this.database = database;
        this.insertionAdapter = new c2.l_2(database) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `attachments` (`attachmentID`,`name`,`target`,`task`,`type`,`dateAttached`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void d(g2.f_2 statement, Object entity) {
                Attachment attachment = (Attachment) entity;
                TaskUpdateAdapter.bindText(statement, 1, attachment.attachmentID);
                TaskUpdateAdapter.bindText(statement, 2, attachment.name);
                TaskUpdateAdapter.bindText(statement, 3, attachment.target);
                TaskUpdateAdapter.bindText(statement, 4, attachment.task);
                statement.J(5, attachment.type);
                TaskUpdateAdapter.bindText(statement, 6, DateConverter.fromZonedDateTime(attachment.dateAttached));
            }
        };
        this.deletionAdapter = new c2.l_2(database) {
            @Override
            public String b() {
                return "DELETE FROM `attachments` WHERE `attachmentID` = ?";
            }

            @Override
            public void d(g2.f_2 statement, Object entity) {
                TaskUpdateAdapter.bindText(statement, 1, ((Attachment) entity).attachmentID);
            }
        };
    }

    @Override
    public void insertAttachment(Attachment attachment) {
        database.b();
        database.c();
        try {
            insertionAdapter.f(attachment);
            database.n();
        } finally {
            database.j();
        }
    }

    @Override
    public void deleteAttachment(Attachment attachment) {
        database.b();
        database.c();
        try {
            deletionAdapter.e(attachment);
            database.n();
        } finally {
            database.j();
        }
    }
}
