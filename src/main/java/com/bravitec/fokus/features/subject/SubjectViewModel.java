package com.bravitec.fokus.features.subject;

import androidx.lifecycle.ViewModel;

import app.backup.PreferenceManager;
import app.repository.SubjectRepository;

/** The subjects screen's state. */
public class SubjectViewModel extends ViewModel {
    public final SubjectRepository subjectRepository;
    public final PreferenceManager preferenceManager;

    public SubjectViewModel(SubjectRepository subjectRepository, PreferenceManager preferenceManager) {
        this.subjectRepository = subjectRepository;
        this.preferenceManager = preferenceManager;
    }
}
