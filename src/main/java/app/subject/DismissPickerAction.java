package app.subject;

import h8.l_2;

import i8.h_2;
import i8.j_2;

import w7.o_2;

public final class DismissPickerAction extends j_2 implements l_2 {
    public final z3.d_2 dialog;

    public DismissPickerAction(z3.d_2 dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override // h8.l_2
    public final Object B(Object obj) {
        // Ignores the dialog argument and dismisses the one captured at construction.
        h_2.f((z3.d_2) obj, "it");
        this.dialog.dismiss();
        return o_2.a;
    }
}
