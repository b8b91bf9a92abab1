// Stand-in for RevenueCat's diagnostics file syncer: recordSync remembers how many entries the last sync sent.
package diagnosticsync;

public class DiagnosticsSyncer {
    public int lastSyncedCount = -1;

    public void recordSync(int count) {
        this.lastSyncedCount = count;
    }
}
