package app.ui.sheet;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet that opens fully expanded. */
public class SheetHostFragment extends BottomSheetDialogFragment {

    /** The sheet's dialog. */
    public final Dialog getM0() {
        return getDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetExpandListener(this));
        return dialog;
    }
}
