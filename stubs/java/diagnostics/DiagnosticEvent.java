// Stand-in for RevenueCat's diagnostics event names under a second renamed name: an interface over the one enum DiagnosticsEventName.
package diagnostics;

public interface DiagnosticEvent {
    DiagnosticEvent GOOGLE_QUERY_PURCHASE_HISTORY_REQUEST = DiagnosticsEventName.GOOGLE_QUERY_PURCHASE_HISTORY_REQUEST;
}
