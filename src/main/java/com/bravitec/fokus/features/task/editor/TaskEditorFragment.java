/*
 * Inflates the task editor layout and attaches focus listeners to the name and notes fields. It
 * mirrors the activity-scoped view model's task into those fields whenever that task changes.
 */
package com.bravitec.fokus.features.task.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.subject.EditorFieldFocusListener;
import app.subject.EditorTextFocusListener;
import app.ui.sheet.TransitionSheetFragment;

import com.bravitec.fokus.R;

/** Edits a task's name and notes: shows the view model's task, and leaving a field with changed text updates it. */
public final class TaskEditorFragment extends TransitionSheetFragment {

    /** The view model of the activity that hosts the editor. */
    public TaskEditorViewModel getViewModel() {
        // Scoped to the activity, so the task set there by the host or other fragments is the one
        // shown here.
        return new ViewModelProvider(requireActivity()).get(TaskEditorViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_editor_task, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView name = view.findViewById(R.id.name_field);
        TextView notes = view.findViewById(R.id.notes_field);
        name.setOnFocusChangeListener(new EditorTextFocusListener(this, 1));
        // Both listeners get 1 here, where SubjectEditorFragment passes 0 to the same classes.
        notes.setOnFocusChangeListener(new EditorFieldFocusListener(this, 1));
        getViewModel().getTaskData().observe(getViewLifecycleOwner(), task -> {
            // Each new value rewrites both fields, replacing any shown text; a null task clears
            // them.
            name.setText(task == null ? null : task.name);
            notes.setText(task == null ? null : task.notes);
        });
    }
}
