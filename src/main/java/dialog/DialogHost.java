/*
 * Dialog that feeds its single show and dismiss listener slots into two public callback lists.
 */
package dialog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** A dialog that runs its show callbacks when shown and its dismiss callbacks when dismissed. */
public class DialogHost extends z3.d_2 {
    public final List<Function1> showListeners = new ArrayList<>();
    public final List<Function1> dismissListeners = new ArrayList<>();

    public DialogHost(Context context) {
        super(context);
        // Set in the constructor so the lists work from the first show; a later setOnShowListener
        // would bypass them.
        setOnShowListener(new app.dialog.ShowListener(this));
        setOnDismissListener(new app.dialog.DismissListener(this));
    }
}
