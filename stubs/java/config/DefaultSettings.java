// Stand-in for Tink's MonitoringAnnotations.EMPTY (renamed): instance is Tink's empty annotations.
package config;

import com.google.crypto.tink.internal.MonitoringAnnotations;

public final class DefaultSettings {
    public static final MonitoringAnnotations instance = MonitoringAnnotations.EMPTY;

    private DefaultSettings() {
    }
}
