/*
 * Sets a preference's summary by key; a key with no matching preference is ignored.
 */
package app.ui.sheet

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

abstract class PreferenceBaseFragment : PreferenceFragmentCompat() {
    fun setPreferenceSummary(key: String, summary: String) {
        findPreference<Preference>(key)?.summary = summary
    }
}
