// Stand-in for RevenueCat's diagnostics tracker as the sync reporting sees it (renamed): report takes an event name and its properties as JSON.
package tracking;

public interface Callback {
    void report(analytics.SyncType event, Object properties);
}
