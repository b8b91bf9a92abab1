// Stand-in for RevenueCat's diagnostics event names (renamed).
package diagnostics;

public enum DiagnosticsEventName {
    PRODUCT_DETAILS_NOT_SUPPORTED
}
