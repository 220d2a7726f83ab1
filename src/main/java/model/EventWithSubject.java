/*
 * Immutable pairing of an event with its subject; equals is not overridden, so instances compare
 * by identity.
 */
package model;

import com.bravitec.fokus.features.event.Event;
import com.bravitec.fokus.features.subject.Subject;

/** An event with its subject (null when it has none). */
public class EventWithSubject {
    public final Event event;
    public final Subject subject;

    public EventWithSubject(Event event, Subject subject) {
        this.event = event;
        this.subject = subject;
    }
}
