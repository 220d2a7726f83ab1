/*
 * Runs a list of callbacks against one dialog host, one after another.
 */
package callbacks;

import dialog.DialogHost;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Runs a dialog's callbacks. */
public final class DialogCallbacks {
    /**
     * No instances; the class holds only the static helper.
     */
    private DialogCallbacks() {
    }

    /** Calls each callback with the dialog, in the order they were added. */
    @SuppressWarnings("unchecked")
    public static void invokeAll(List<Function1> callbacks, DialogHost dialog) {
        // Callbacks run in list order, and an exception from one stops the rest.
        for (Function1 callback : callbacks) {
            callback.invoke(dialog);
        }
    }
}
