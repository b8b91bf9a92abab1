// Stand-in for a shrunk multi-kind Runnable (emoji2's name; Media3 session, RevenueCat and datatransport lambdas): kind 2 runs a task then completes its response with a result; kind 11 hands the session's player to a player task; kind 16 ends a purchase-history acknowledgement that lost its billing service; the dispatcher form is datatransport's scheduled send (find the backend, decorate the event, store it under the guard through a TaskRunner, tell the callback of a failure).
package androidx.emoji2.text;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import app.cast2.TaskRunner;
import futures.SettableResponse;
import scheduling.Dispatcher;
import transport.TransportBackend;
import transportdata.RequestHeader;
import transportdata.RequestMessage;

public final class l_2 implements Runnable {
    /** The dispatcher form has no kind of its own; it runs as this one. */
    public static final int SEND = -1;

    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public l_2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.a = first;
        this.b = second;
        this.c = third;
        this.d = null;
    }

    public l_2(Dispatcher dispatcher, RequestHeader header, tasks.FailureListener callback, RequestMessage message) {
        this.kind = SEND;
        this.a = dispatcher;
        this.b = header;
        this.c = callback;
        this.d = message;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 2:
                ((Runnable) this.b).run();
                ((SettableResponse) this.a).set(this.c);
                return;
            case 11:
                ((androidx.media3.common.util.Consumer) this.b).accept(this.c);
                return;
            case 16: {
                if (!((AtomicBoolean) this.b).getAndSet(true)) {
                    ((org.apache.cordova.b_2) this.c).h(Boolean.FALSE);
                    ((app.billing.BillingClient) this.a).endConnection();
                }
                return;
            }
            default: {
                Dispatcher dispatcher = (Dispatcher) this.a;
                RequestHeader header = (RequestHeader) this.b;
                tasks.FailureListener callback = (tasks.FailureListener) this.c;
                try {
                    TransportBackend backend = dispatcher.backends.getBackend(header.backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + header.backendName + "' is not registered";
                        Log.w("DefaultScheduler", message);
                        callback.onError(new IllegalArgumentException(message));
                        return;
                    }
                    RequestMessage decorated = backend.decorate((RequestMessage) this.d);
                    dispatcher.guard.runCriticalSection(new TaskRunner(dispatcher, header, decorated, 3));
                } catch (Exception e) {
                    Log.w("DefaultScheduler", "Error scheduling event " + e.getMessage());
                    callback.onError(e);
                }
            }
        }
    }
}
