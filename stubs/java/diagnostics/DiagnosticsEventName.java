// Stand-in for RevenueCat's diagnostics event names (renamed); diagnostics.DiagnosticEvent and analytics.SyncType are its other names (interfaces it implements).
package diagnostics;

public enum DiagnosticsEventName implements DiagnosticEvent, analytics.SyncType {
    PRODUCT_DETAILS_NOT_SUPPORTED,
    GOOGLE_QUERY_PURCHASE_HISTORY_REQUEST,
    SYNC_PURCHASES_RESULT
}
