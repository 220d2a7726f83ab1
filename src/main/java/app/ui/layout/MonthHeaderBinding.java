/*
 * Holds the four child views of a month header layout whose root is a FrameLayout. bind() looks
 * them up in a fixed order (caption, title, action, arrow) and returns a binding only when all
 * four exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.bravitec.fokus.R;

public final class MonthHeaderBinding {
    public final TextView headerCaption;
    public final TextView headerTitle;
    public final TextView headerAction;
    public final AppCompatImageView arrowView;
    public final FrameLayout rootView;

    public MonthHeaderBinding(FrameLayout rootView, TextView headerCaption, TextView headerTitle, TextView headerAction, AppCompatImageView arrowView) {
        this.rootView = rootView;
        this.headerCaption = headerCaption;
        this.headerTitle = headerTitle;
        this.headerAction = headerAction;
        this.arrowView = arrowView;
    }

    public static MonthHeaderBinding bind(View rootView) {
        // Updated before each lookup, so if header_action is missing the message names
        // header_action even though caption and title were found.
        int id;
        id = R.id.header_caption;
        TextView headerCaption = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_caption);
        if (headerCaption != null) {
            id = R.id.header_title;
            TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_title);
            if (headerTitle != null) {
                id = R.id.header_action;
                TextView headerAction = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_action);
                if (headerAction != null) {
                    id = R.id.arrow_view;
                    AppCompatImageView arrowView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_view);
                    if (arrowView != null) {
                        // The FrameLayout cast runs only after all four children are found, and
                        // throws ClassCastException for any other root type.
                        return new MonthHeaderBinding((FrameLayout) rootView, headerCaption, headerTitle, headerAction, arrowView);
                    }
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
