/*
 * Shows SubjectWithSchedules items in a RecyclerView list and turns swipes into delete requests.
 * Each row is inflated from item_subject and filled by SubjectViewHolder, which sets the row's
 * icon, title, subtitle and transition name from the subject. A swipe looks up the item at the
 * swiped position and sends it to the action listener as a DELETE, whatever the direction. A row
 * click is handed to a ToolbarNavigationClickListener built from the adapter and the entry.
 */
package app.ui.subject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.SwipeCallback;

import app.ui.sheet.BaseAdapter;

import binding.SubjectItemBinding;

import com.bravitec.fokus.R;
import com.bravitec.fokus.features.subject.Subject;

import kotlin.jvm.internal.Intrinsics;

import listener.ToolbarNavigationClickListener;

import relation.SubjectWithSchedules;

public final class SubjectAdapter
    extends
    BaseAdapter
    implements
    SwipeCallback {

    public final BaseAdapter.ActionListener actionListener;

    public SubjectAdapter(BaseAdapter.ActionListener actionListener) {
        // Passes the shared diff callback to the base adapter, which uses it to compare old and
        // new items.
        super(SubjectWithSchedules.DIFF_CALLBACK);
        this.actionListener = actionListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // attachToRoot is false because the RecyclerView attaches item views itself.
        SubjectItemBinding binding = SubjectItemBinding.bind(layoutInflater.inflate(R.layout.item_subject, parent, false));

        FrameLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return new SubjectViewHolder(root);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)  {
        Object subjectWithSchedules = this.getItem(position);

        ((SubjectViewHolder) holder).bind(subjectWithSchedules);
    }

    @Override
    public final void onSwipe(int adapterPosition, int swipeDirection) {
        Object subjectWithSchedules = this.getItem(adapterPosition);
        // The direction is not read, so a left or right swipe both request DELETE, with null as
        // the third argument.
        this.actionListener.onActionPerformed(subjectWithSchedules, BaseAdapter.ActionListener.Action.DELETE, null);
    }

    public final class SubjectViewHolder extends BaseAdapter.BaseViewHolder {

        public static final int VIEW_TYPE = 0x00;

        public final SubjectItemBinding binding;

        @Override
        public final <T> void bind(T entry) {
            // Entries of any other type leave the row untouched.
            if (entry instanceof SubjectWithSchedules) {
                Subject subject = ((SubjectWithSchedules) entry).subject;

                // Names the row by subject ID so a shared-element transition can find it.
                this.binding.root.setTransitionName(subject.subjectID);
                // Replaces the icon with a copy of its current drawable tinted by the subject.
                this.binding.icon.setImageDrawable(subject.tintDrawable(this.binding.icon.getDrawable()));

                this.binding.title.setText(subject.code);
                this.binding.subtitle.setText(subject.description);

                this.binding.root.setOnClickListener(new ToolbarNavigationClickListener(0x04, SubjectAdapter.this, entry));
            }
        }

        public SubjectViewHolder(FrameLayout view) {
            super(view);

            // Binds the already inflated root again, giving the holder its own handle on the child
            // views.
            this.binding = SubjectItemBinding.bind(view);
        }
    }
}
