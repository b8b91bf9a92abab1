// Stand-in for Tink's MonitoringUtil: the do-nothing logger (Tink's DO_NOTHING_LOGGER), and the keyset info of a primitive set (its annotations).
package registry;

import android.support.v4.media.session.a0_2;

import com.google.crypto.tink.internal.MonitoringClient;

public final class MonitoringUtil {
    public static final MonitoringClient.Logger NO_OP_LOGGER = com.google.crypto.tink.internal.MonitoringUtil.DO_NOTHING_LOGGER;

    private MonitoringUtil() {
    }

    public static Object attachMonitoring(a0_2 primitiveSet) {
        return primitiveSet.d;
    }
}
