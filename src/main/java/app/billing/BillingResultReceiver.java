/*
 * Receives results for one of two roles, chosen by the constructor. Mode 0 reads an in-app message
 * response code from the bundle, then logs it and, for code 1, notifies a subscription-status
 * callback. Mode 1 pulls a media session binder out of the bundle and turns it into a local
 * interface or a proxy. It stores that session and the bundle's session data on the controller's
 * token under locks, then signals the controller that the session is ready.
 */
package app.billing;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import purchases.SubscriptionStatusCallback;
import purchases.Logger2;
import purchases.LogLevel;
import logging.BillingLogs;
import logging.LogConfig;
import parcel.JsonUtils;
import parcel.SessionData;
import media.ControllerImpl;
import media.SessionBinder;
import media.SessionBinderProxy;
import media.SessionToken;

public final class BillingResultReceiver extends ResultReceiver {
    // 0: in-app message result, 1: media session binder result
    public final int mode;
    /**
     * In mode 0 this is the callback. In mode 1 it must be a WeakReference to the controller,
     * assigned before any result arrives, because the handler-only constructor leaves it null.
     */
    public Object target;

    public BillingResultReceiver(Handler handler) {
        super(handler);
        mode = 1;
    }

    /**
     * billingClient is not kept; only the callback is stored as target.
     */
    public BillingResultReceiver(BillingConnector billingClient, Handler handler, org.apache.cordova.b_2 callback) {
        super(handler);
        mode = 0;
        target = callback;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle bundle) {
        switch (mode) {
            case 0: {
                org.apache.cordova.b_2 callback = (org.apache.cordova.b_2) target;
                ConstantIntSource constantIntSource;
                // A missing bundle counts as response code 0, so it only logs that no message was
                // available.
                if (bundle == null) {
                    constantIntSource = new ConstantIntSource(0);
                } else {
                    final int responseCode = bundle.getInt("IN_APP_MESSAGE_RESPONSE_CODE", 0);
                    bundle.getString("IN_APP_MESSAGE_PURCHASE_TOKEN");
                    constantIntSource = new ConstantIntSource(responseCode);
                }
                // The cast runs before the code is checked, so the callback's b field must hold a
                // SubscriptionStatusCallback even when the code is 0 or unexpected.
                final SubscriptionStatusCallback statusCallback = (SubscriptionStatusCallback) callback.b;
                // Code 0 means no message was shown and code 1 means the status changed. Any other
                // code, for example 5, is logged as an error and no callback runs.
                switch (constantIntSource.value) {
                    case 0:
                        final LogLevel logLevel0 = LogLevel.VERBOSE;
                        final Logger2 logger0 = BillingLogs.logger;
                        // The message is logged only when the configured level compares at or
                        // below VERBOSE; stricter settings suppress it.
                        if (LogConfig.logLevel.compareTo(logLevel0) <= 0) {
                            logger0.verbose("[Purchases] - " + logLevel0.name(), "No Google Play in-app message was available.");
                        }
                        break;
                    case 1:
                        final LogLevel logLevel1 = LogLevel.DEBUG;
                        final Logger2 logger2 = BillingLogs.logger;
                        if (LogConfig.logLevel.compareTo(logLevel1) <= 0) {
                            LogHelper.log(logLevel1, new StringBuilder("[Purchases] - "), logger2,
                                    "Subscription status was updated from in-app message.");
                        }
                        // The callback runs whatever the log level, after the optional debug line.
                        statusCallback.onUpdated();
                        break;
                    default:
                        final Logger2 errorLogger = BillingLogs.logger;
                        final Object[] formatArgs = {constantIntSource.value};
                        errorLogger.error(String.format("Unexpected billing code: %s", Arrays.copyOf(formatArgs, formatArgs.length)), null);
                        break;
                }
                break;
            }
            default: {
                // The controller is held weakly. If it has been collected or no bundle arrived,
                // the result is dropped and no state changes.
                final ControllerImpl mediaController = (ControllerImpl) ((WeakReference) target).get();
                if (mediaController == null || bundle == null) {
                    break;
                }

                // The token's lock is taken while the controller's lock is held, so other code
                // that takes both should take them in this order.
                synchronized (mediaController.lock) {
                    final SessionToken token = mediaController.token;
                    SessionBinder mediaSession = null;
                    final IBinder iBinder = bundle.getBinder("android.support.v4.media.session.EXTRA_BINDER");

                    // Without a binder, mediaSession stays null and still overwrites the token's
                    // session.
                    if (iBinder != null) {
                        final IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
                        // The instanceof check also sends a local interface of another type down
                        // the proxy path.
                        if (queryLocalInterface != null && queryLocalInterface instanceof SessionBinder) {
                            mediaSession = (SessionBinder) queryLocalInterface;
                        } else {
                            // Wrap the remote binder when no local implementation exists
                            final SessionBinderProxy binder = new SessionBinderProxy();
                            binder.remote = iBinder;
                            mediaSession = binder;
                        }
                    }
                    synchronized (token.lock) {
                        token.session = mediaSession;
                    }
                    final SessionToken currentToken = mediaController.token;
                    // Session data from the same bundle is stored under the token lock, in the
                    // same way as the session.
                    final SessionData sessionData = JsonUtils.fromBundle(bundle);
                    synchronized (currentToken.lock) {
                        currentToken.sessionData = sessionData;
                    }
                    // Runs only after both the session and its data are stored, so the ready
                    // handler sees both set.
                    mediaController.onSessionReady();
                }
            }
        }
    }
}
