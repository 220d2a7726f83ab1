/*
 * Holds the repository the events screen reads through.
 */
package com.bravitec.fokus.features.event;

import androidx.lifecycle.ViewModel;

import app.repository.EventRepository;

/** The events screen's state. */
public class EventViewModel extends ViewModel {
    public final EventRepository eventRepository;

    public EventViewModel(EventRepository eventRepository) {
        this.eventRepository = eventRepository;
    }
}
