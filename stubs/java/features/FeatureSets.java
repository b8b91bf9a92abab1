// Stand-in for Play services' feature tables (renamed): telemetry is the client-telemetry feature list the telemetry client declares.
package features;

import purchases.ServiceFeature;

public final class FeatureSets {
    public static final ServiceFeature[] telemetry = {new ServiceFeature("CLIENT_TELEMETRY", 1)};

    private FeatureSets() {
    }
}
