/*
 * Carries only the subject repository, as a public field, for the archived subjects screen; it
 * keeps no state of its own.
 */
package com.bravitec.fokus.features.subject.archived;

import androidx.lifecycle.ViewModel;

import app.repository.SubjectRepository;

/** The archived subjects screen's state. */
public class ArchivedSubjectViewModel extends ViewModel {
    public final SubjectRepository subjectRepository;

    public ArchivedSubjectViewModel(SubjectRepository subjectRepository) {
        this.subjectRepository = subjectRepository;
    }
}
