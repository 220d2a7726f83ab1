/*
 * Holds one event row as plain mutable fields. It defines no equals or hashCode, so two events
 * compare by identity.
 */
package com.bravitec.fokus.features.event;

import java.time.ZonedDateTime;

/** A row of the events table. */
public class Event {
    public String eventID;
    public String name;
    public String notes;
    public String location;
    /**
     * The subject is kept as a string, not a Subject object.
     */
    public String subject;
    public boolean isImportant;
    public boolean isEventArchived;
    public ZonedDateTime schedule;
    public ZonedDateTime dateAdded;

    /**
     * Assigns every field in order; nothing is checked or defaulted.
     */
    public Event(String eventID, String name, String notes, String location, String subject, boolean isImportant, boolean isEventArchived, ZonedDateTime schedule, ZonedDateTime dateAdded) {
        this.eventID = eventID;
        this.name = name;
        this.notes = notes;
        this.location = location;
        this.subject = subject;
        this.isImportant = isImportant;
        this.isEventArchived = isEventArchived;
        this.schedule = schedule;
        this.dateAdded = dateAdded;
    }
}
