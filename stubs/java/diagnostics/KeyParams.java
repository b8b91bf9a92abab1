// Stand-in for RevenueCat's diagnostics sync state: the preferences holder, the syncer and the in-progress flag (AtomicBoolean).
package diagnostics;

public final class KeyParams {
    public final Object prefsHolder;
    public final Object syncer;
    public final Object inProgress;

    public KeyParams(Object prefsHolder, Object syncer, Object inProgress) {
        this.prefsHolder = prefsHolder;
        this.syncer = syncer;
        this.inProgress = inProgress;
    }
}
