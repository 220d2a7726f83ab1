/*
 * Adapts a click on a day cell into a call of the given callback with the day item captured at
 * construction.
 */
package app.datepicker;

import android.widget.TextView;

import com.afollestad.date.data.MonthItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextViewClickAction extends Lambda implements Function1 {
    public final Function1 onClick;
    public final MonthItem.DayOfMonth selectedItem;

    public TextViewClickAction(Function1 onClick, MonthItem.DayOfMonth selectedItem) {
        super(1);
        this.onClick = onClick;
        this.selectedItem = selectedItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TextView) obj, "it");
        // The callback receives the captured day, not the clicked view, which is only
        // null-checked; the result is always Unit.
        this.onClick.invoke(this.selectedItem);
        return Unit.INSTANCE;
    }
}
