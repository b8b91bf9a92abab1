// Stand-in for RevenueCat's customer-info cache policy (renamed).
package core;

public enum CacheFetchPolicy {
    FETCH_CURRENT
}
