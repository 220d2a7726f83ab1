/*
 * Holds the repository the archived-events screen reads through.
 */
package com.bravitec.fokus.features.event.archived;

import androidx.lifecycle.ViewModel;

import app.repository.EventRepository;

/** The archived events screen's state. */
public class ArchivedEventViewModel extends ViewModel {
    public final EventRepository eventRepository;

    public ArchivedEventViewModel(EventRepository eventRepository) {
        this.eventRepository = eventRepository;
    }
}
