// Stand-in for RevenueCat's orchestrator state (renamed): whether the app is in the background, and the pending purchase callbacks.
package core;

import java.util.Map;

public class OrchestratorState {
    public final boolean appInBackground;
    public final Map purchaseCallbacks;

    public OrchestratorState(boolean appInBackground, Map purchaseCallbacks) {
        this.appInBackground = appInBackground;
        this.purchaseCallbacks = purchaseCallbacks;
    }

    /** copy(purchaseCallbacks = callbacks): the other fields are kept. */
    public static OrchestratorState copyWith(OrchestratorState state, Map callbacks, boolean flag, int mask) {
        return new OrchestratorState(state.appInBackground, callbacks);
    }
}
