// Stand-in for RevenueCat's diagnostics event names under a third renamed name: an interface over the one enum diagnostics.DiagnosticsEventName.
package analytics;

public interface SyncType {
    SyncType SYNC_PURCHASES_RESULT = diagnostics.DiagnosticsEventName.SYNC_PURCHASES_RESULT;
}
