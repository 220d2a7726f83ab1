/*
 * Base for the app's list adapters. It supplies ListAdapter's diffing with Object as the item
 * type, a callback for item actions and an abstract holder with a generic bind.
 */
package app.ui.sheet;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/** A list adapter of the app's items, whose rows report actions to an ActionListener. */
public abstract class BaseAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    @SuppressWarnings("unchecked")
    public BaseAdapter(DiffUtil.ItemCallback<?> diffCallback) {
        // The wildcard callback is cast to Object items so subclasses can pass a callback written
        // for their own item type. The diffing compares only items submitted to this adapter.
        super((DiffUtil.ItemCallback<Object>) diffCallback);
    }

    /** Hears what is asked of an item: selecting it (a click) or deleting it (a swipe). */
    public interface ActionListener {
        enum Action {
            SELECT, DELETE
        }

        void onActionPerformed(Object data, Action action, View container);
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }

        public abstract <T> void bind(T entry);
    }
}
