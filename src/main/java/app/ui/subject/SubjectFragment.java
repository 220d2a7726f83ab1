/*
 * Shows subjects from SubjectViewModel in a vertical RecyclerView and deletes a subject when its
 * row is swiped either way. onCreateView builds the binding, the adapter (given this fragment as
 * its action listener) and the swipe helper. onViewCreated then observes the view model and
 * submits each new list to that adapter. Swipes go to adapter.onSwipe, and a DELETE action coming
 * back through onActionPerformed asks the view model to delete the subject.
 */
package app.ui.subject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.layout.ListItemBinding;
import app.ui.sheet.BaseAdapter;

import com.bravitec.fokus.R;
import com.bravitec.fokus.features.subject.SubjectViewModel;

import relation.SubjectWithSchedules;

/** The list of active subjects; swiping a subject away deletes it. */
public final class SubjectFragment extends HiltFragment implements BaseAdapter.ActionListener {
    public SubjectAdapter adapter;

    public SubjectFragment() {
        super(null);
    }

    public SubjectViewModel getViewModel() {
        // ViewModelProvider scoped to this fragment returns the same SubjectViewModel instance on
        // every call while the fragment lives, so calling this repeatedly creates no new models.
        return new ViewModelProvider(this).get(SubjectViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListItemBinding binding = ListItemBinding.inflate(inflater, container);
        ((TextView) binding.title).setText(R.string.subjects);
        RecyclerView list = (RecyclerView) binding.list;
        // The adapter must exist before onViewCreated, because the observer there submits lists to
        // this field.
        adapter = new SubjectAdapter(this);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // Drag flags 0 and swipe flags START|END mean rows cannot be dragged but can be swiped in
        // either horizontal direction.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START | ItemTouchHelper.END) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
                // Returning false refuses every move; the zero drag flags already keep drags from
                // starting.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                // The position is read when the swipe happens, so it reflects items added or
                // removed since the row was bound. The direction is passed on unchanged.
                adapter.onSwipe(holder.getBindingAdapterPosition(), direction);
            }
        }).attachToRecyclerView(list);
        return (View) binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Tying the observer to the view lifecycle stops updates when the view is destroyed. A
        // recreated view then adds a fresh observer instead of stacking old ones.
        getViewModel().getSubjects().observe(getViewLifecycleOwner(), subjects -> adapter.submitList((java.util.List<Object>) subjects));
    }

    /** A swiped subject is deleted; a selected one has no action here. */
    @Override
    public void onActionPerformed(Object data, Action action, View container) {
        if (action == Action.DELETE) {
            // data is cast to SubjectWithSchedules, so the adapter must pass that type with
            // DELETE. Only its subject part goes to the view model.
            getViewModel().delete(((SubjectWithSchedules) data).subject);
        }
    }
}
