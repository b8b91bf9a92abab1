// Stand-in for Tink's MutableMonitoringRegistry: the current client (none set) and the do-nothing default client, whose loggers are Tink's do-nothing logger.
package registry;

import com.google.crypto.tink.internal.MonitoringClient;

import java.util.concurrent.atomic.AtomicReference;

public final class MonitoringRegistry {
    public static final MonitoringRegistry INSTANCE = new MonitoringRegistry();

    public final AtomicReference current = new AtomicReference();
    public final MonitoringClient DEFAULT_CLIENT = (keysetInfo, annotations, primitive, api) -> com.google.crypto.tink.internal.MonitoringUtil.DO_NOTHING_LOGGER;
}
