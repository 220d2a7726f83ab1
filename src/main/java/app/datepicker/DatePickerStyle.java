package app.datepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.activity.l_2;
import androidx.appcompat.widget.m_2;

import com.afollestad.date.R$attr;
import com.afollestad.date.R$styleable;

import i8.h_2;

import s3.c_2;

public final class DatePickerStyle {
    public final c_2 settings;
    public final Typeface normalTypeface;
    public final int selectionColor;

    public final Context context;
    public final int disabledBackgroundColor;

    public DatePickerStyle(Context context, TypedArray typedArray, Typeface typeface, c_2 settings) {
        h_2.g(context, "context");
        h_2.g(typeface, "normalFont");

        // Must be assigned before the fallbacks below, since their lambdas read this.context if
        // invoked during construction.
        this.context = context;
        this.normalTypeface = typeface;
        this.settings = settings;
        // The lambda supplies the theme's colorAccent as the fallback value.
        this.selectionColor = l_2.C(typedArray, R$styleable.DatePicker_date_picker_selection_color, new h8.a_2() {
            @Override // h8.a_2
            public final Object e() {
                Context context = DatePickerStyle.this.context;
                return m_2.o0(context, R$attr.colorAccent);
            }
        });

        this.disabledBackgroundColor = l_2.C(typedArray, R$styleable.DatePicker_date_picker_disabled_background_color, new h8.a_2() {
            @Override // h8.a_2
            public final Object e() {
                Context context = DatePickerStyle.this.context;
                int color = m_2.o0(context, android.R.attr.textColorSecondary);
                // Secondary text color at 30% alpha: 255 * 0.3f = 76.5, truncated to 76.
                return Color.argb(
                        (int) (255 * 0.3f),
                        Color.red(color),
                        Color.green(color),
                        Color.blue(color));
            }
        });
    }
}
