/*
 * Keeps the edited task in a single LiveData: the fragment observes it, setTask replaces it, and
 * getTask and getTitle read its current value. The clipboard, subject DAO and repository are only
 * carried as public fields.
 */
package com.bravitec.fokus.features.task.editor;

import android.content.ClipboardManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.dao.SubjectDao;
import app.repository.TaskRepository;

import com.bravitec.fokus.features.task.Task;

/** The task editor's state: the task being edited. */
public class TaskEditorViewModel extends ViewModel {
    public final ClipboardManager clipboardManager;
    public final SubjectDao subjectDao;
    public final TaskRepository taskRepository;
    private final MutableLiveData<Task> task = new MutableLiveData<>();

    public TaskEditorViewModel(ClipboardManager clipboardManager, SubjectDao subjectDao, TaskRepository taskRepository) {
        this.clipboardManager = clipboardManager;
        this.subjectDao = subjectDao;
        this.taskRepository = taskRepository;
    }

    public Task getTask() {
        // Null until setTask runs, so callers must handle having no task.
        return task.getValue();
    }

    /** The task as the editor shows it. */
    public LiveData<Task> getTaskData() {
        return task;
    }

    public void setTask(Task task) {
        // setValue must run on the main thread and notifies observers at once.
        this.task.setValue(task);
    }

    /** The task's name, null without a task. */
    public String getTitle() {
        Task current = task.getValue();
        return current == null ? null : current.name;
    }
}
