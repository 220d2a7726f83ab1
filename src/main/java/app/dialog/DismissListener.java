/*
 * Relays a dialog's dismiss event to its owner by passing the owner's dismissListeners and the
 * owner to DialogCallbacks.invokeAll.
 */
package app.dialog;

import android.content.DialogInterface;

import callbacks.DialogCallbacks;
import dialog.DialogHost;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final DialogHost owner;

    public DismissListener(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogHost dialog = this.owner;
        // The DialogInterface argument is ignored; callbacks receive the stored owner.
        DialogCallbacks.invokeAll(dialog.dismissListeners, dialog);
    }
}
