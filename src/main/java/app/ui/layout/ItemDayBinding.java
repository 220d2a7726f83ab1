package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

/**
 * One binding class serves two row layouts. layoutType records which constructor ran, and each
 * field holds a different view depending on it.
 */
public final class ItemDayBinding {

    // 0 for the day cell layout, 1 for the checkable row layout
    public final int layoutType;

    public final TextView UserFeedback;

    public final FrameLayout rootView;

    public final View ViewKeyboardBar;

    public final View title;

    public final TextView UserFeedback1;

    public final TextView ViewDivider1;

    /**
     * Day cell layout (layoutType 0). dayText goes into UserFeedback and the dot image goes into
     * ViewKeyboardBar.
     */
    public ItemDayBinding(FrameLayout frameLayout, TextView dayText, AppCompatImageView dotView2, FrameLayout title, TextView UserFeedback, TextView ViewDivider) {
        this.layoutType = 0;
        this.rootView = frameLayout;
        this.UserFeedback = dayText;
        this.ViewKeyboardBar = dotView2;
        this.title = title;
        this.UserFeedback1 = UserFeedback;
        this.ViewDivider1 = ViewDivider;
    }

    /**
     * Both constructors store the root FrameLayout in rootView, so every layoutType returns the
     * same field.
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
     * ViewKeyboardBar hold the LinearLayout.
     */
    public ItemDayBinding(FrameLayout frameLayout, AppCompatCheckBox vProAdvancedShortcutTile, LinearLayout vProTileSearchThemesTiles, TextView ViewKeyboardBar, TextView UserFeedback, TextView ViewDivider) {
        this.layoutType = 1;
        this.rootView = frameLayout;
        this.title = vProAdvancedShortcutTile;
        this.ViewKeyboardBar = vProTileSearchThemesTiles;
        this.UserFeedback = ViewKeyboardBar;
        this.UserFeedback1 = UserFeedback;
        this.ViewDivider1 = ViewDivider;
    }

    /**
     * Binds the day cell layout. A null from any lookup aborts the bind with NullPointerException,
     * and no partial binding is returned.
     */
    public static ItemDayBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so the failure message names the first view found
        // missing.
        id = 2131296473;
        TextView dayText = (TextView) ViewBindings.findChildViewById(rootView, 2131296473);
        if (dayText != null) {
            id = 2131296591;
            AppCompatImageView dotView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131296591);
            if (dotView != null) {
                // The root must be a FrameLayout, or this cast throws ClassCastException before
                // the remaining lookups run.
                FrameLayout title = (FrameLayout) rootView;
                id = 2131296881;
                TextView selected = (TextView) ViewBindings.findChildViewById(rootView, 2131296881);
                if (selected != null) {
                    id = 2131296929;
                    TextView selectedPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, 2131296929);
                    if (selectedPlaceholder != null) {
                        return new ItemDayBinding(title, dayText, dotView, title, selected, selectedPlaceholder);
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The resource name is resolved only on this
        // failure path.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Binds the checkable row layout with the same first-missing-id reporting. The final cast
     * needs a FrameLayout root.
     */
    public static ItemDayBinding bindCheckable(View rootView) {
        int id;
        id = 2131296420;
        AppCompatCheckBox AskLinkLabel = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, 2131296420);
        if (AskLinkLabel != null) {
            id = 2131296493;
            LinearLayout ContactSupportAction = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296493);
            if (ContactSupportAction != null) {
                id = 2131296515;
                TextView AskLinkTip = (TextView) ViewBindings.findChildViewById(rootView, 2131296515);
                if (AskLinkTip != null) {
                    id = 2131296878;
                    TextView UserFeedback = (TextView) ViewBindings.findChildViewById(rootView, 2131296878);
                    if (UserFeedback != null) {
                        id = 2131296902;
                        TextView UserFeedbackAction = (TextView) ViewBindings.findChildViewById(rootView, 2131296902);
                        if (UserFeedbackAction != null) {
                            return new ItemDayBinding((FrameLayout) rootView, AskLinkLabel, ContactSupportAction, AskLinkTip, UserFeedback, UserFeedbackAction);
                        }
                    }
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
