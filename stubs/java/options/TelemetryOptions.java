// Stand-in for Play services' TelemetryLoggingOptions (renamed): only held by the telemetry client.
package options;

public class TelemetryOptions {
}
