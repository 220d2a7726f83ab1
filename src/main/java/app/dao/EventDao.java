package app.dao;

import c2.z_2;

import com.bravitec.fokus.features.event.Event;

import java.util.List;

import model.EventWithSubject;

public interface EventDao {
    Object getAllEvents(z7.d_2<? super List<Event>> continuation);

    Object getAllEventItems(z7.d_2<? super List<EventWithSubject>> continuation);

    z_2 observeUnarchivedEvents();

    z_2 observeArchivedEvents();

    void insertEvent(Event event);

    void updateEvent(Event event);

    void deleteEvent(Event event);
}
