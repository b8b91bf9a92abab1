// Stand-in for Tink's MonitoringClient (no monitoring here: loggers stay the no-op logger).
package registry;

public class MonitoringClient {
}
