/*
 * Carries the task repository and preference manager as public fields for the tasks screen; it
 * holds no observable state itself.
 */
package com.bravitec.fokus.features.task;

import androidx.lifecycle.ViewModel;

import app.backup.PreferenceManager;
import app.repository.TaskRepository;

/** The tasks screen's state. */
public class TaskViewModel extends ViewModel {
    public final TaskRepository taskRepository;
    public final PreferenceManager preferenceManager;

    public TaskViewModel(TaskRepository taskRepository, PreferenceManager preferenceManager) {
        this.taskRepository = taskRepository;
        this.preferenceManager = preferenceManager;
    }
}
