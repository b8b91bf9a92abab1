// Stand-in for RevenueCat's empty second callback argument (k7 package): the one value a backend success callback receives beside the response.
package k7;

public enum UnitArgument {
    INSTANCE
}
