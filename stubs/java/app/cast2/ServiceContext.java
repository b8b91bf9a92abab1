// Stand-in for Media3 session's MediaSessionImpl as its stubs see it (renamed; c0_2 is its shrunk name, the class to build): the application handler, the controller of the request being run, and dispatch, which answers a custom command and its extras through the session callback (a SessionTaskHandler, which answers by the controller alone).
package app.cast2;

import android.os.Handler;

import futures.SettableResponse;

import com.google.common.util.concurrent.ListenableFuture;

public class ServiceContext extends SessionHost {
    public final Handler handler;
    public final SessionTaskHandler callback;
    public ServiceRequest currentRequest;

    public ServiceContext(Handler handler, SessionTaskHandler callback) {
        this.handler = handler;
        this.callback = callback;
    }

    public ListenableFuture dispatch(ServiceRequest controller, SessionCommand command, android.os.Bundle extras) {
        SettableResponse response = new SettableResponse();
        response.setFuture((ListenableFuture) this.callback.handle(this, controller, 0));
        return response;
    }
}
