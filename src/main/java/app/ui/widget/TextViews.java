/*
 * Static helpers that each change one aspect of a TextView and leave the rest alone: text colour,
 * strike-through or the start drawable.
 */
package app.ui.widget;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

/** Text colour, strike-through and start drawable of a TextView. */
public final class TextViews {
    private TextViews() {
    }

    /** Sets the text colour from a colour resource. */
    public static void setTextColorResource(TextView view, int colorRes) {
        // The colour is resolved with the view's own context, so that context's theme and
        // configuration apply.
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    /** Turns strike-through on or off. */
    public static void setStrikeThrough(TextView view, boolean strikeThrough) {
        int flags = view.getPaintFlags();
        // Only the strike-through bit changes, so other paint flags such as anti-aliasing keep
        // their state either way.
        view.setPaintFlags(strikeThrough ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /** Sets the start compound drawable, keeping the others. */
    public static void setStartDrawable(TextView view, Drawable start) {
        // Relative drawables follow layout direction. The array order is start, top, end, bottom,
        // so the top, end and bottom drawables are set back as they were.
        Drawable[] drawables = TextViewCompat.getCompoundDrawablesRelative(view);
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, start, drawables[1], drawables[2], drawables[3]);
    }

    /** The start compound drawable. */
    public static Drawable getStartDrawable(TextView view) {
        // Index 0 is the start slot; null when no start drawable is set.
        return TextViewCompat.getCompoundDrawablesRelative(view)[0];
    }
}
