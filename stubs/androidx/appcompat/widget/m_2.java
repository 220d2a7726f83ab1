// Stand-in for merged TextView helpers under the short names the code uses; hands on to the framework,
// androidx.core and Material's MaterialColors.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class m_2 {
    private m_2() {
    }

    /** Sets the text colour from a colour resource. */
    public static void w0(TextView view, int colorRes) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    /** Turns strike-through on or off. */
    public static void v0(TextView view, boolean strikeThrough) {
        int flags = view.getPaintFlags();
        view.setPaintFlags(strikeThrough ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /** Sets the start compound drawable, keeping the others. */
    public static void s0(TextView view, Drawable start) {
        Drawable[] drawables = TextViewCompat.getCompoundDrawablesRelative(view);
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, start, drawables[1], drawables[2], drawables[3]);
    }

    /** The start compound drawable. */
    public static Drawable J(TextView view) {
        return TextViewCompat.getCompoundDrawablesRelative(view)[0];
    }

    /** The theme's colour for the attribute; for a colour-state list, its default colour. */
    public static int o0(Context context, int attr) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        if (value != null && value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return MaterialColors.getColor(context, attr, "m_2.o0");
    }
}
