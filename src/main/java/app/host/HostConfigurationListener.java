package app.host;

import android.content.res.Configuration;

import androidx.fragment.app.e0_2;

/**
 * Callback registration points tied to the host's context becoming available and configuration
 * changes.
 */
public interface HostConfigurationListener {
    void addOnContextAvailableListener(e0_2 listener);

    void addOnConfigurationChangedListener(f1.a_2<Configuration> listener);
}
