/*
 * Exposes the task DAO's archived tasks query as one LiveData, created on first request.
 */
package com.bravitec.fokus.features.task.archived;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.repository.TaskRepository;

/** The archived tasks screen's state: its tasks, each with subject and attachments. */
public class ArchivedTaskViewModel extends ViewModel {
    public final TaskRepository taskRepository;
    private LiveData<?> tasks;

    public ArchivedTaskViewModel(TaskRepository taskRepository) {
        this.taskRepository = taskRepository;
    }

    public LiveData<?> getTasks() {
        // Kept after the first call so re-observing after the view is recreated reuses the same
        // query.
        if (tasks == null) {
            tasks = taskRepository.taskDao.getArchivedTasks();
        }
        return tasks;
    }
}
