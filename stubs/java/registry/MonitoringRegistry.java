// Stand-in for Tink's MutableMonitoringRegistry: the current client (none set) and the do-nothing default client.
package registry;

import java.util.concurrent.atomic.AtomicReference;

public final class MonitoringRegistry {
    public static final MonitoringRegistry INSTANCE = new MonitoringRegistry();

    public final AtomicReference current = new AtomicReference();
    public final MonitoringClient DEFAULT_CLIENT = new MonitoringClient();
}
