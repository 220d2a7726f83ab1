/*
 * Holds the root frame, icon and two text views of a subject row, so a holder reaches them without
 * searching the tree on every bind. bind looks the children up one after another and returns a
 * binding only when all three are found; otherwise it throws.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.bravitec.fokus.R;

/** The views of a subject row (layout item_subject). */
public final class SubjectItemBinding {
    public final FrameLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public SubjectItemBinding(FrameLayout root, ImageView icon, TextView title, TextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static SubjectItemBinding bind(View rootView) {
        // id always holds the lookup under way, so the failure message names the first missing
        // view. For example, with title absent, id still equals R.id.title when the throw is
        // reached.
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.subtitle;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    // The cast needs the row's root to be a FrameLayout; any other root type fails
                    // here with ClassCastException.
                    return new SubjectItemBinding((FrameLayout) rootView, icon, title, subtitle);
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full resource name,
        // so the message points at the exact id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
