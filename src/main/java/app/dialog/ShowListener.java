/*
 * Relays a dialog's show event to its owner by passing the owner's showListeners and the owner to
 * DialogCallbacks.invokeAll.
 */
package app.dialog;

import android.content.DialogInterface;

import callbacks.DialogCallbacks;
import dialog.DialogHost;

public final class ShowListener implements DialogInterface.OnShowListener {

    public final DialogHost owner;

    public ShowListener(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DialogHost dialog = this.owner;
        // The DialogInterface argument is ignored; callbacks receive the stored owner.
        DialogCallbacks.invokeAll(dialog.showListeners, dialog);
    }
}
