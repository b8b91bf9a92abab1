// Stand-in for two Media3 session runnables (renamed): kind 0 runs a task with the request's controller set on the session (callWithControllerForCurrentRequestSet); kind 21 sends a finished custom command's result code and extras to a ResultReceiver.
package tasks;

import android.os.ResultReceiver;
import android.util.Log;

import app.cast2.ServiceContext;
import app.cast2.ServiceRequest;
import app.cast2.SessionEvent;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Any kind other than 21 takes the session path, and the previous current request is restored even
 * when the task throws; kind 21 blocks on the future, sending code 1 when it is cancelled and -1
 * when it fails or is interrupted.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ResultRunnable(ServiceContext session, ServiceRequest controller, Runnable task) {
        this.kind = 0;
        this.first = session;
        this.second = controller;
        this.third = task;
    }

    public ResultRunnable(int kind, ListenableFuture future, ResultReceiver receiver) {
        this.kind = kind;
        this.first = future;
        this.second = receiver;
        this.third = null;
    }

    @Override
    public void run() {
        if (this.kind == 21) {
            SessionEvent result;
            try {
                result = (SessionEvent) ((ListenableFuture) this.first).get();
            } catch (CancellationException e) {
                Log.w("MediaSessionLegacyStub", "Custom command cancelled", e);
                result = new SessionEvent(1);
            } catch (ExecutionException | InterruptedException e) {
                Log.w("MediaSessionLegacyStub", "Custom command failed", e);
                result = new SessionEvent(-1);
            }
            ((ResultReceiver) this.second).send(result.code, result.extras);
            return;
        }
        ServiceContext session = (ServiceContext) this.first;
        ServiceRequest previous = session.currentRequest;
        session.currentRequest = (ServiceRequest) this.second;
        try {
            ((Runnable) this.third).run();
        } finally {
            session.currentRequest = previous;
        }
    }
}
