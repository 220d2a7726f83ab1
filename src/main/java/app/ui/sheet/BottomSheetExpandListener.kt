/*
 * Makes a sheet's bottom-sheet dialog open fully expanded when it is shown.
 */
package app.ui.sheet

import com.bravitec.fokus.R
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpandListener(
    private val sheet: SheetHostFragment
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        // Throws if the host has no dialog, if the dialog is not a BottomSheetDialog, or if the
        // bottom sheet view is not found.
        val dialog = sheet.dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        // Open the sheet fully expanded as soon as the dialog is shown
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
