/*
 * One-argument callback that dismisses the dialog given at construction; the argument it receives
 * is only null-checked.
 */
package app.subject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function1 {
    public final z3.d_2 dialog;

    public DismissDialogAction(z3.d_2 dialog) {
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
