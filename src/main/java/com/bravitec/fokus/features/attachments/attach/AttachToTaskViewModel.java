/*
 * Holds the repository the attach-to-task screen works through.
 */
package com.bravitec.fokus.features.attachments.attach;

import androidx.lifecycle.ViewModel;

import app.repository.TaskRepository;

/** The attach-to-task screen's state. */
public class AttachToTaskViewModel extends ViewModel {
    public final TaskRepository taskRepository;

    /**
     * The repository comes from the caller; the view model does not create it.
     */
    public AttachToTaskViewModel(TaskRepository taskRepository) {
        this.taskRepository = taskRepository;
    }
}
