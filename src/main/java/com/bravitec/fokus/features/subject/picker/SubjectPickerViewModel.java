/*
 * Carries only the subject repository, as a public field, for the subject picker; it has no state
 * of its own.
 */
package com.bravitec.fokus.features.subject.picker;

import androidx.lifecycle.ViewModel;

import app.repository.SubjectRepository;

/** The subject picker's state. */
public class SubjectPickerViewModel extends ViewModel {
    public final SubjectRepository subjectRepository;

    public SubjectPickerViewModel(SubjectRepository subjectRepository) {
        this.subjectRepository = subjectRepository;
    }
}
