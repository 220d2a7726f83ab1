/*
 * Builds a titled list in onCreateView with a TaskAdapter that reports clicks back to this
 * fragment. It then feeds the adapter the archived tasks from the view model for as long as the
 * view lives.
 */
package com.bravitec.fokus.features.task.archived;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.task.HiltFragmentBase;
import app.task.TaskAdapter;
import app.ui.layout.ListItemBinding;

import base.SheetListAdapter;

import com.bravitec.fokus.R;

import java.util.List;

/** The list of archived tasks. */
public final class ArchivedTaskFragment extends HiltFragmentBase implements SheetListAdapter.Listener {
    public TaskAdapter adapter;

    public ArchivedTaskViewModel getViewModel() {
        // No field cache is needed: the provider returns the same fragment-scoped instance on
        // every call.
        return new ViewModelProvider(this).get(ArchivedTaskViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListItemBinding binding = ListItemBinding.inflate(inflater, container);
        ((TextView) binding.title).setText(R.string.archived_tasks);
        RecyclerView list = (RecyclerView) binding.list;
        // The adapter reports row clicks through this fragment's onItemSelected.
        adapter = new TaskAdapter(this);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        return (View) binding.root;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each emission goes to submitList, which diffs against the shown list; the cast assumes
        // the DAO emits a List.
        getViewModel().getTasks().observe(getViewLifecycleOwner(), tasks -> adapter.submitList((List<Object>) tasks));
    }

    /** An archived task has no action for a click here. */
    @Override
    public void onItemSelected(Object item, View container) {
    }
}
