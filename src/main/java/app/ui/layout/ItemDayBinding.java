/*
 * Holds the child views of one of two item layouts, a day cell or a checkable row, under one set
 * of fields. bind() and bindCheckable() each look up the required children by id in a fixed order
 * and pass them to the matching constructor, which records layoutType. The first missing child
 * stops the lookup and raises a NullPointerException naming its resource. Callers must read the
 * View-typed fields by layoutType, since the same field holds different widgets in each layout.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.bravitec.fokus.R;

public final class ItemDayBinding {

    // 0 for the day cell layout, 1 for the checkable row layout
    public final int layoutType;

    public final TextView dayText;

    public final FrameLayout rootView;

    /**
     * An AppCompatImageView in layout 0 and a LinearLayout in layout 1, so any cast on it must
     * check layoutType first.
     */
    public final View dotView;

    /**
     * In layout 0, bind() passes the root frame itself here, so title and rootView are the same
     * object; in layout 1 it is the checkbox.
     */
    public final View title;

    public final TextView selectedText;

    public final TextView selectedPlaceholder;

    /**
     * Day cell layout (layoutType 0). dayText and the dot image go into the fields of
     * the same names.
     */
    public ItemDayBinding(FrameLayout frameLayout, TextView dayText, AppCompatImageView dotView, FrameLayout title, TextView selectedText, TextView selectedPlaceholder) {
        this.layoutType = 0;
        this.rootView = frameLayout;
        this.dayText = dayText;
        this.dotView = dotView;
        this.title = title;
        this.selectedText = selectedText;
        this.selectedPlaceholder = selectedPlaceholder;
    }

    /**
     * Both branches return rootView, so the result does not depend on layoutType.
     */
    public final FrameLayout getRoot() {
        switch (layoutType) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * Checkable row layout (layoutType 1). The View-typed fields let title hold the checkbox and
     * dotView hold the LinearLayout; the three texts go into dayText, selectedText and
     * selectedPlaceholder.
     */
    public ItemDayBinding(FrameLayout frameLayout, AppCompatCheckBox checkBox, LinearLayout rowContent, TextView rowTitle, TextView rowSubtitle, TextView rowAction) {
        this.layoutType = 1;
        this.rootView = frameLayout;
        this.title = checkBox;
        this.dotView = rowContent;
        this.dayText = rowTitle;
        this.selectedText = rowSubtitle;
        this.selectedPlaceholder = rowAction;
    }

    public static ItemDayBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so the error after the chain names the
        // first child not found; for example, a missing selected_text leaves id at
        // R.id.selected_text.
        int id;
        id = R.id.day_text;
        TextView dayText = (TextView) ViewBindings.findChildViewById(rootView, R.id.day_text);
        if (dayText != null) {
            id = R.id.dot_view;
            AppCompatImageView dotView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.dot_view);
            if (dotView != null) {
                // The root is cast only after day_text and dot_view are found, so a root that is
                // not a FrameLayout fails here with ClassCastException instead of the missing-view
                // message.
                FrameLayout title = (FrameLayout) rootView;
                id = R.id.selected_text;
                TextView selected = (TextView) ViewBindings.findChildViewById(rootView, R.id.selected_text);
                if (selected != null) {
                    id = R.id.selected_placeholder;
                    TextView selectedPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, R.id.selected_placeholder);
                    if (selectedPlaceholder != null) {
                        return new ItemDayBinding(title, dayText, dotView, title, selected, selectedPlaceholder);
                    }
                }
            }
        }
        // Resources.getResourceName returns the full package:type/entry name, which becomes the
        // exception message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Same lookup chain as bind(), for the five row children; the root is cast to FrameLayout only
     * once all five are found.
     */
    public static ItemDayBinding bindCheckable(View rootView) {
        int id;
        id = R.id.check_box;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.check_box);
        if (checkBox != null) {
            id = R.id.row_content;
            LinearLayout rowContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_content);
            if (rowContent != null) {
                id = R.id.row_title;
                TextView rowTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.row_title);
                if (rowTitle != null) {
                    id = R.id.row_subtitle;
                    TextView rowSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.row_subtitle);
                    if (rowSubtitle != null) {
                        id = R.id.row_action;
                        TextView rowAction = (TextView) ViewBindings.findChildViewById(rootView, R.id.row_action);
                        if (rowAction != null) {
                            return new ItemDayBinding((FrameLayout) rootView, checkBox, rowContent, rowTitle, rowSubtitle, rowAction);
                        }
                    }
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
