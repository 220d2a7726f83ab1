package com.bravitec.fokus.features.task.editor;

import android.content.ClipboardManager;

import androidx.lifecycle.ViewModel;

import app.dao.SubjectDao;
import app.repository.TaskRepository;

import com.bravitec.fokus.features.task.Task;

/** The task editor's state: the task being edited. */
public class TaskEditorViewModel extends ViewModel {
    public final ClipboardManager clipboardManager;
    public final SubjectDao subjectDao;
    public final TaskRepository taskRepository;
    private Task task;

    public TaskEditorViewModel(ClipboardManager clipboardManager, SubjectDao subjectDao, TaskRepository taskRepository) {
        this.clipboardManager = clipboardManager;
        this.subjectDao = subjectDao;
        this.taskRepository = taskRepository;
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    /** The task's name, null without a task. */
    public String getTitle() {
        return task == null ? null : task.name;
    }
}
