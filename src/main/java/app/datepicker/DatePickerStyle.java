/*
 * Holds the date picker's resolved styling: a typeface, a MinMaxController reference and two
 * colors read once in the constructor from a styled attribute array. Each color is passed to
 * AttrsKt.color with a lambda that computes a default from the current theme.
 */
package app.datepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;

import com.afollestad.date.R;
import com.afollestad.date.controllers.MinMaxController;
import com.afollestad.date.util.AttrsKt;
import com.afollestad.date.util.ContextsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerStyle {
    public final MinMaxController settings;
    public final Typeface normalTypeface;
    public final int selectionColor;

    public final Context context;
    public final int disabledBackgroundColor;

    public DatePickerStyle(Context context, TypedArray typedArray, Typeface typeface, MinMaxController settings) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(typeface, "normalFont");

        // Both color lambdas read this.context, so it is assigned before either color is resolved.
        this.context = context;
        this.normalTypeface = typeface;
        this.settings = settings;
        this.selectionColor = AttrsKt.color(typedArray, R.styleable.DatePicker_date_picker_selection_color, new Function0() {
            @Override
            public final Object invoke() {
                Context context = DatePickerStyle.this.context;
                // The selection color's default is the theme's colorAccent.
                return ContextsKt.resolveColor(context, R.attr.colorAccent, null);
            }
        });

        this.disabledBackgroundColor = AttrsKt.color(typedArray, R.styleable.DatePicker_date_picker_disabled_background_color, new Function0() {
            @Override
            public final Object invoke() {
                Context context = DatePickerStyle.this.context;
                int color = ContextsKt.resolveColor(context, android.R.attr.textColorSecondary, null);
                // The red, green and blue of textColorSecondary are kept and alpha becomes
                // (int)(255 * 0.3f) = 76. For example, opaque gray 0xFF808080 becomes 0x4C808080.
                return Color.argb(
                        (int) (255 * 0.3f),
                        Color.red(color),
                        Color.green(color),
                        Color.blue(color));
            }
        });
    }
}
