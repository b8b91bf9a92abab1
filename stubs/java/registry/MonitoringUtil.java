// Stand-in for Tink's MonitoringUtil: the do-nothing logger, and the keyset info of a primitive set (its annotations).
package registry;

import android.support.v4.media.session.a0_2;

import monitoring.MonitoringLogger;

public final class MonitoringUtil {
    public static final MonitoringLogger NO_OP_LOGGER = new MonitoringLogger() {
    };

    private MonitoringUtil() {
    }

    public static Object attachMonitoring(a0_2 primitiveSet) {
        return primitiveSet.d;
    }
}
