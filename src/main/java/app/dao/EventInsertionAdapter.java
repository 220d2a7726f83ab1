package app.dao;

import com.bravitec.fokus.features.event.Event;

import converter.DateConverter;

/**
 * Binds an Event to the nine placeholders of the INSERT in b(). Indices 1 to 9 follow that SQL's
 * column order, so adding or reordering a column there must be matched here.
 */
public final class EventInsertionAdapter extends c2.l_2 {
    @Override
    public void d(g2.f_2 statement, Object entity) {
        Event event = (Event) entity;
        if (event.eventID == null) {
            statement.u(1);
        } else {
            statement.R(event.eventID, 1);
        }

        if (event.name == null) {
            statement.u(2);
        } else {
            statement.R(event.name, 2);
        }

        if (event.notes == null) {
            statement.u(3);
        } else {
            statement.R(event.notes, 3);
        }

        if (event.location == null) {
            statement.u(4);
        } else {
            statement.R(event.location, 4);
        }

        if (event.subject == null) {
            statement.u(5);
        } else {
            statement.R(event.subject, 5);
        }

        // Flags are written as 1 or 0 longs, and readers treat any nonzero value as true.
        statement.J(6, ((long) ((event.isImportant) ? 1 : 0)));
        statement.J(7, ((long) ((event.isEventArchived) ? 1 : 0)));

        String schedule = DateConverter.fromZonedDateTime(event.schedule);
        if (schedule == null) {
            statement.u(8);
        } else {
            statement.R(schedule, 8);
        }

        String dateAdded = DateConverter.fromZonedDateTime(event.dateAdded);
        if (dateAdded == null) {
            statement.u(9);
        } else {
            statement.R(dateAdded, 9);
        }
    }

    public EventInsertionAdapter(c2.w_2 database) {
        super(database);
    }

    @Override
    public String b() {
        return "INSERT OR REPLACE INTO `events` (`eventID`,`name`,`notes`,`location`,`subject`,`isImportant`,`isEventArchived`,`schedule`,`dateAdded`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
