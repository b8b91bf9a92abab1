// Stand-in for Kotlin's DurationUnit (renamed): the units RevenueCat's timings are read in; transportdata.RequestConfig is its other name.
package transport;

public enum RequestPolicy implements transportdata.RequestConfig {
    MILLISECONDS
}
