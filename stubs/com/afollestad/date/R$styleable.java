// Stand-in for the date-picker library's R.styleable under the binary name the code uses: the ids aapt
// gives the app's R once the date picker's resources are linked.
package com.afollestad.date;

public final class R$styleable {
    public static final int DatePicker_date_picker_selection_color = com.bravitec.fokus.R.styleable.DatePicker_date_picker_selection_color;
    public static final int DatePicker_date_picker_disabled_background_color = com.bravitec.fokus.R.styleable.DatePicker_date_picker_disabled_background_color;

    private R$styleable() {
    }
}
