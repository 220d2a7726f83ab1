/*
 * Room-style access to events. The two list reads are suspending and take the caller's
 * continuation, the two observers return LiveData split by archive state, and the writes return
 * nothing.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.bravitec.fokus.features.event.Event;

import java.util.List;

import kotlin.coroutines.Continuation;

import model.EventWithSubject;

public interface EventDao {
    Object getAllEvents(Continuation<? super List<Event>> continuation);

    Object getAllEventItems(Continuation<? super List<EventWithSubject>> continuation);

    LiveData observeUnarchivedEvents();

    LiveData observeArchivedEvents();

    void insertEvent(Event event);

    void updateEvent(Event event);

    void deleteEvent(Event event);
}
