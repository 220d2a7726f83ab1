/*
 * Callback that dismisses the dialog captured at construction, whatever non-null d_2 argument it
 * is invoked with.
 */
package app.subject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissPickerAction extends Lambda implements Function1 {
    public final z3.d_2 dialog;

    public DismissPickerAction(z3.d_2 dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((z3.d_2) obj, "it");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
