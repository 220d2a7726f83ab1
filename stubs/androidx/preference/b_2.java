// Stand-in for PreferenceFragmentCompat under the short names the code uses: e finds a preference by
// key (null when absent), whose C sets its summary.
package androidx.preference;

public abstract class b_2 extends PreferenceFragmentCompat {
    public final Item e(CharSequence key) {
        Preference preference = findPreference(key);
        return preference == null ? null : new Item(preference);
    }

    public static final class Item {
        public final Preference preference;

        Item(Preference preference) {
            this.preference = preference;
        }

        public void C(CharSequence summary) {
            preference.setSummary(summary);
        }
    }
}
