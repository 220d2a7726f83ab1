package callbacks;

import dialog.DialogHost;

import java.util.List;

/** Runs a dialog's callbacks. */
public final class DialogCallbacks {
    private DialogCallbacks() {
    }

    /** Calls each callback with the dialog, in the order they were added. */
    @SuppressWarnings("unchecked")
    public static void invokeAll(List<h8.l_2> callbacks, DialogHost dialog) {
        for (h8.l_2 callback : callbacks) {
            callback.B(dialog);
        }
    }
}
