package app.dao;

import com.bravitec.fokus.features.event.Event;

public final class EventDeletionAdapter extends c2.l_2 {
    @Override
    public void d(g2.f_2 statement, Object entity) {
        // Only eventID is bound. No other field of the event decides which row is deleted.
        if (((Event) entity).eventID == null) {
            statement.u(1);
        } else {
            statement.R(((Event) entity).eventID, 1);
        }
    }

    public EventDeletionAdapter(c2.w_2 database) {
        super(database);
    }

    @Override
    public String b() {
        return "DELETE FROM `events` WHERE `eventID` = ?";
    }
}
