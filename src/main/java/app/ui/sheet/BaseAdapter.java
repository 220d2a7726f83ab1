package app.ui.sheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/** A list adapter: j creates a row's holder, h binds it, m is the item at a position. */
public abstract class BaseAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    @SuppressWarnings("unchecked")
    public BaseAdapter(DiffUtil.ItemCallback<?> diffCallback) {
        super((DiffUtil.ItemCallback<Object>) diffCallback);
    }

    public abstract RecyclerView.ViewHolder j(RecyclerView parent, int viewType);

    public abstract void h(RecyclerView.ViewHolder holder, int position);

    public final Object m(int position) {
        return getItem(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return j((RecyclerView) parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        h(holder, position);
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
