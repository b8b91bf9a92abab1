// Stand-in for RevenueCat hybrid's offering callback lambda (renamed): the mapped offering completes the handler.
package bridge;

import java.util.Map;

public class OfferingCallbackLambda implements app.listeners.MapResultListener {
    public final int kind;
    public final OfferingResultHandler handler;

    public OfferingCallbackLambda(OfferingResultHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onResult(Map result) {
        handler.complete(result);
    }
}
