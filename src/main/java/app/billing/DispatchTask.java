/*
 * Runs one of several deferred jobs chosen by kind, reading its inputs from three untyped slots
 * whose meaning and casts differ per kind. Kinds 1 to 3 hand the slots to BillingRequests, and
 * kind 5 runs a task and posts its result through a Handler. Kind 4 and the default deliver a cast
 * message to the callback registered for its namespace, and kind 0 reports a consume timeout. Each
 * slot must hold exactly the type its kind casts it to, or run() throws ClassCastException.
 */
package app.billing;

import android.os.Handler;

import java.util.HashMap;

public final class DispatchTask
implements Runnable {
    public Object payload;
    public Object target;
    public Object extra;
    public final int kind;

    /**
     * Sets kind 5 but leaves all slots null, so payload, target and extra must be assigned before
     * run().
     */
    public DispatchTask() {
        this.kind = 5;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                BillingRequests.queryProductDetails((BillingRequests)this.payload, (QueryProductDetailsParams)this.target, (products.ProductDetailsListener)this.extra);
                return;
            }
            case 2: {
                BillingRequests.postConsume((BillingRequests)this.payload, (ProductToken)this.extra, (org.apache.cordova.b_2)this.target);
                return;
            }
            case 3: {
                // Kind 3 reads the token from target and the listener from extra, the reverse of
                // kind 2.
                BillingRequests.consumeNow((BillingRequests)this.payload, (ProductToken)this.target, (org.apache.cordova.b_2)this.extra);
                return;
            }
            case 5: {
                Object result = null;
                try {
                    result = ((tasks.ResultTask)this.payload).call();
                }
                catch (Exception exception) {
                    // a failed task delivers null
                }
                CallbackRouter router = (CallbackRouter)this.target;
                ((Handler)this.extra).post(new delivery.DeliveryRunnable(12, router, result));
                return;
            }
            case 4: {
                cast.MessageCallback callback;
                HashMap hashMap = ((castclient.CastDeviceClient)this.payload).messageCallbacks;
                // The lookup is synchronized on the map itself, but the callback runs after the
                // lock is released.
                synchronized (hashMap) {
                    callback = (cast.MessageCallback)((castclient.CastDeviceClient)this.payload).messageCallbacks.get((String)this.target);
                }
                if (callback != null) {
                    String message = (String)this.extra;
                    ((castmessaging.CastMessageChannel)callback).onMessageReceived(message);
                    return;
                }
                castclient.CastDeviceClient.LOGGER.debug("Discarded message for unknown namespace '%s'", (String)this.target);
                return;
            }
            default: {
                cast.MessageCallback callback;
                cast.CastSessionListener sessionListener = (cast.CastSessionListener)this.payload;
                HashMap hashMap = sessionListener.client.messageCallbacks;
                String namespace = (String)this.target;
                synchronized (hashMap) {
                    callback = (cast.MessageCallback)sessionListener.client.messageCallbacks.get(namespace);
                }
                if (callback != null) {
                    String message = (String)this.extra;
                    ((castmessaging.CastMessageChannel)callback).onMessageReceived(message);
                    return;
                }
                cast.CastSessionClient.LOGGER.debug("Discarded message for unknown namespace '%s'", namespace);
                return;
            }
            // Kind 0 leaves the switch here; every other case returns, so the code below runs only
            // for kind 0.
            case 0: 
        }
        BillingClient billingClient = (BillingClient)this.payload;
        org.apache.cordova.b_2 consumeListener = (org.apache.cordova.b_2)this.target;
        ProductToken productToken = (ProductToken)this.extra;
        BillingResult timeout = BillingResponseCode.SERVICE_TIMEOUT;
        // Logs the timeout before telling the listener, which receives SERVICE_TIMEOUT together
        // with the token's product id.
        billingClient.logFailure(24, 4, timeout);
        consumeListener.g(timeout, productToken.getProductId());
    }

    /**
     * Stores the token in extra and the listener in target, the layout case 2 expects.
     */
    public DispatchTask(BillingRequests requests, ProductToken token, org.apache.cordova.b_2 listener) {
        this.kind = 2;
        this.payload = requests;
        this.extra = token;
        this.target = listener;
    }

    public DispatchTask(Object payload, Object target, Object extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
    }
}
