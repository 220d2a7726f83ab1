/*
 * Declares how a host accepts a listener for context availability and a consumer called with each
 * new Configuration.
 */
package app.host;

import android.content.res.Configuration;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.core.util.Consumer;

public interface HostConfigurationListener {
    void addOnContextAvailableListener(OnContextAvailableListener listener);

    void addOnConfigurationChangedListener(Consumer<Configuration> listener);
}
