package com.bravitec.fokus.features.task.archived;

import androidx.lifecycle.ViewModel;

import app.repository.TaskRepository;

/** The archived tasks screen's state. */
public class ArchivedTaskViewModel extends ViewModel {
    public final TaskRepository taskRepository;

    public ArchivedTaskViewModel(TaskRepository taskRepository) {
        this.taskRepository = taskRepository;
    }
}
