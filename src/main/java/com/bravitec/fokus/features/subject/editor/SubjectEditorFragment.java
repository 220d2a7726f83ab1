/*
 * Registers the import launcher in onCreate and inflates the binding in onCreateView. In
 * onViewCreated it wires the two fields' focus listeners and the empty-title observer. The binding
 * lives only between onCreateView and onDestroyView; the view model is fetched lazily on first
 * use.
 */
package com.bravitec.fokus.features.subject.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import app.subject.BaseInjectedFragment;
import app.subject.EditorFieldFocusListener;
import app.subject.EditorTextFocusListener;
import app.subject.SubjectEditorCallbacks;
import app.ui.layout.SubjectEditorBinding;

/**
 * Edits a subject's title and description; leaving either field hands its text to the view model,
 * whose empty-title flag shows on the title's input layout. A file picked for import goes to
 * DataImporterService.
 */
public final class SubjectEditorFragment extends BaseInjectedFragment {
    public SubjectEditorBinding binding;
    public ActivityResultLauncher<Intent> importLauncher;
    private SubjectEditorViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be registered before the fragment is started, which onCreate guarantees; this
        // SubjectEditorCallbacks is a separate instance from the title observer's.
        importLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SubjectEditorCallbacks(this));
    }

    public SubjectEditorViewModel getViewModel() {
        // Cached after the first lookup; scoped to this fragment, so it outlives configuration
        // changes but is not shared with the host activity.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(SubjectEditorViewModel.class);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SubjectEditorBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both listeners get 0 here, while TaskEditorFragment passes 1 to the same listener
        // classes.
        binding.titleField.setOnFocusChangeListener(new EditorTextFocusListener(this, 0));
        binding.descriptionField.setOnFocusChangeListener(new EditorFieldFocusListener(this, 0));
        getViewModel().getEmptyTitle().observe(getViewLifecycleOwner(), new SubjectEditorCallbacks(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null from here until the next onCreateView, so nothing may touch binding in that gap.
        binding = null;
    }
}
