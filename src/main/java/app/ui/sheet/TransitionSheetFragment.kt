/*
 * Adds elevation-scale exit and reenter transitions, shrinking this fragment while another screen
 * opens over it and growing it back on return. Enter and return stay Hold.
 */
package app.ui.sheet

import android.os.Bundle
import com.google.android.material.transition.MaterialElevationScale

abstract class TransitionSheetFragment : BaseSheetFragment() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        exitTransition = MaterialElevationScale(false).apply { setDuration(300L) }
        reenterTransition = MaterialElevationScale(true).apply { setDuration(300L) }
    }
}
