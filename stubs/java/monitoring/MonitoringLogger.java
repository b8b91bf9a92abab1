// Stand-in for Tink's MonitoringClient.Logger (callers only hold it).
package monitoring;

public interface MonitoringLogger {
}
