/*
 * Holds the subject DAO and the event repository that the event editor uses.
 */
package com.bravitec.fokus.features.event.editor;

import androidx.lifecycle.ViewModel;

import app.dao.SubjectDao;
import app.repository.EventRepository;

/** The event editor's state. */
public class EventEditorViewModel extends ViewModel {
    /**
     * The DAO is used directly, not through a repository.
     */
    public final SubjectDao subjectDao;
    public final EventRepository eventRepository;

    public EventEditorViewModel(SubjectDao subjectDao, EventRepository eventRepository) {
        this.subjectDao = subjectDao;
        this.eventRepository = eventRepository;
    }
}
