// Stand-in for Kotlin's DurationUnit under a renamed name: the unit RevenueCat's timings are read in; transport.RequestPolicy is its enum.
package transportdata;

public interface RequestConfig {
}
