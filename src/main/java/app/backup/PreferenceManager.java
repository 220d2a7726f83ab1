/*
 * Reads the app's on/off settings from the default SharedPreferences that androidx.preference
 * keeps for the given Context. The four constants are the keys for the notification kinds.
 */
package app.backup;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, over its default SharedPreferences; every notification kind is on until turned off. */
public final class PreferenceManager {
    public static final String CLASS_NOTIFICATIONS = "setting:notification:class";
    public static final String EVENT_NOTIFICATIONS = "setting:notification:event";
    public static final String TASK_NOTIFICATIONS = "setting:notification:task";
    public static final String TASK_REMINDER = "setting:notification:reminder";

    public final SharedPreferences preferences;

    public PreferenceManager(Context context) {
        this.preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Any key can be passed, not just the four constants. A key that was never written reads as
     * true. A key holding a non-boolean value makes getBoolean throw a ClassCastException.
     */
    public boolean isEnabled(String setting) {
        return preferences.getBoolean(setting, true);
    }
}
