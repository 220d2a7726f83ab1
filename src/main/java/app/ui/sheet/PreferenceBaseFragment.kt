package app.ui.sheet

import androidx.preference.b_2

abstract class PreferenceBaseFragment : b_2() {
    fun setPreferenceSummary(key: String, summary: String) {
        // Nothing happens when no preference with this key is found.
        e(key)?.C(summary)
    }
}
