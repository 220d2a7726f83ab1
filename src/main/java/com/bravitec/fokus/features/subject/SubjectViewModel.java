/*
 * Gives the subjects screen one shared observable of subjects from the repository's DAO. The
 * observable is built on first request and kept for the view model's life. Deletions are queued to
 * the arch IO executor, so the caller returns at once.
 */
package com.bravitec.fokus.features.subject;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.backup.PreferenceManager;
import app.repository.SubjectRepository;

/** The subjects screen's state: the active subjects with their schedules. */
public class SubjectViewModel extends ViewModel {
    public final SubjectRepository subjectRepository;
    public final PreferenceManager preferenceManager;
    private LiveData<?> subjects;

    public SubjectViewModel(SubjectRepository subjectRepository, PreferenceManager preferenceManager) {
        this.subjectRepository = subjectRepository;
        this.preferenceManager = preferenceManager;
    }

    public LiveData<?> getSubjects() {
        // Built once and cached, so every observer shares the same LiveData and the DAO query is
        // not recreated.
        if (subjects == null) {
            subjects = subjectRepository.subjectDao.getSubjectsFlow();
        }
        return subjects;
    }

    /** Deletes the subject off the main thread, as the database requires. */
    public void delete(Subject subject) {
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> subjectRepository.deleteSubject(subject));
    }
}
