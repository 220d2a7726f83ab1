package dialog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** A dialog that runs its show callbacks when shown and its dismiss callbacks when dismissed. */
public class DialogHost extends z3.d_2 {
    public final List<h8.l_2> showListeners = new ArrayList<>();
    public final List<h8.l_2> dismissListeners = new ArrayList<>();

    public DialogHost(Context context) {
        super(context);
        setOnShowListener(new app.dialog.ShowListener(this));
        setOnDismissListener(new app.dialog.DismissListener(this));
    }
}
