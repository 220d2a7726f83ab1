package app.ui.sheet

import android.os.Bundle
import r5.d_2

abstract class TransitionSheetFragment : BaseSheetFragment() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Both transitions run for 300 ms and differ only in the boolean flag.
        exitTransition = d_2(false).apply { setDuration(300L) }
        reenterTransition = d_2(true).apply { setDuration(300L) }
    }
}
