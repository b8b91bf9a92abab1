// Stand-in for Play services' connection callbacks (renamed): the telemetry client only passes them to its base.
package support;

public interface ConnectionListener {
}
