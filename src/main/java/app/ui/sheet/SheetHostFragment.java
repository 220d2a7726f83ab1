/*
 * Builds its content as a bare FrameLayout that carries the sheet_container id, so sheets can be
 * placed into it by that id. It also hooks the dialog's show event so a listener runs as the sheet
 * appears.
 */
package app.ui.sheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravitec.fokus.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet that opens fully expanded, holding its sheets in a container (sheet_container). */
public class SheetHostFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout sheets = new FrameLayout(inflater.getContext());
        // A view made in code has no id until one is set; this one lets the container be found by
        // R.id.sheet_container.
        sheets.setId(R.id.sheet_container);
        return sheets;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Set on the dialog the superclass builds, before it is shown, so the listener runs
        // whenever that dialog is shown.
        dialog.setOnShowListener(new BottomSheetExpandListener(this));
        return dialog;
    }
}
