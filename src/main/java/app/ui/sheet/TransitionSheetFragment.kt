package app.ui.sheet

import android.os.Bundle
import r5.d_2

abstract class TransitionSheetFragment : BaseSheetFragment() {

    override fun N(bundle: Bundle?) {
        super.N(bundle)
        // Both transitions run for 300 ms and differ only in the boolean flag.
        q().k = d_2(false).apply { setDuration(300L) }
        q().l = d_2(true).apply { setDuration(300L) }
    }
}
