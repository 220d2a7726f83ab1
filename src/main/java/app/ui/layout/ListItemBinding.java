/*
 * Holds the title and RecyclerView of the item_list layout, built by inflate(). A second
 * constructor reuses the same Object-typed fields for two other values and a new
 * ConcurrentHashMap, so what each field holds depends on which constructor ran.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bravitec.fokus.R;

import java.util.concurrent.ConcurrentHashMap;

public final class ListItemBinding {
    // Typed Object because the second constructor stores other kinds of values here
    public final Object root;

    public final Object title;

    public final Object list;

    public ListItemBinding(LinearLayout root, TextView title, RecyclerView list) {
        this.root = root;
        this.title = title;
        this.list = list;
    }

    public ListItemBinding(o9.i_2 root, c9.d_2 title) {
        this.root = root;
        this.title = title;
        this.list = new ConcurrentHashMap<>();
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root;

        // attachToRoot is false, so parent only supplies layout params and the caller must add the
        // returned root itself.
        root = inflater.inflate(R.layout.item_list, parent, false);
        int id;
        // Stays null unless both children are found; the check below turns that into the
        // missing-view exception naming id.
        ListItemBinding binding = null;
        id = R.id.list_title;
        TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.list_title);
        if (title != null) {
            id = R.id.recycler_view;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
            if (list != null) {
                // The root must be a LinearLayout or this cast throws.
                binding = new ListItemBinding((LinearLayout) root, title, list);
            }
        }
        if (binding == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return binding;
    }
}
