package app.dao;

import c2.b0_2;
import c2.w_2;

public final class ScheduleDeleteQuery extends b0_2 {
    public ScheduleDeleteQuery(w_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Deletes every schedule of one subject; ScheduleSubjectDeleter binds the subject as
        // parameter 1.
        return "DELETE FROM schedules WHERE subject = ?";
    }
}
