/*
 * Holds one new subject per view model, filled in by the editor's setters; the title setter also
 * republishes whether the title is blank.
 */
package com.bravitec.fokus.features.subject.editor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.SubjectRepository;

import com.bravitec.fokus.features.subject.Subject;

import java.util.UUID;

/** The subject editor's state: the subject being edited, and whether its title (its code) is empty. */
public class SubjectEditorViewModel extends ViewModel {
    public final SubjectRepository subjectRepository;
    /**
     * A random UUID per view model, so each editor session builds a distinct subject; the text
     * fields start null and the tag starts at BLUE.
     */
    public final Subject subject = new Subject(UUID.randomUUID().toString(), null, null, null, Subject.SubjectTag.BLUE, false);
    private final MutableLiveData<Boolean> emptyTitle = new MutableLiveData<>();

    public SubjectEditorViewModel(SubjectRepository subjectRepository) {
        this.subjectRepository = subjectRepository;
    }

    public LiveData<Boolean> getEmptyTitle() {
        return emptyTitle;
    }

    public void setTitle(String title) {
        subject.code = title;
        // Trimmed before the check, so "  " counts as empty; title must not be null, and setValue
        // must run on the main thread.
        emptyTitle.setValue(title.trim().isEmpty());
    }

    public void setDescription(String description) {
        subject.description = description;
    }
}
