/*
 * Adds to BaseAdapter a simpler selection callback and an abstract row holder whose onBind takes
 * the row's item; the diff callback is passed straight up.
 */
package base;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.sheet.BaseAdapter;

/** A list adapter whose rows tell a Listener when they are clicked. */
public abstract class SheetListAdapter extends BaseAdapter {

    public SheetListAdapter(DiffUtil.ItemCallback<?> diffCallback) {
        super(diffCallback);
    }

    public interface Listener {
        void onItemSelected(Object item, View container);
    }

    public abstract static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }

        public abstract <T> void onBind(T item);
    }
}
