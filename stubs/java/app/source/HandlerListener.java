// Stand-in for Media3's EventDispatcher.ListenerAndHandler (renamed): a listener and the handler it is told on.
package app.source;

import android.os.Handler;

public final class HandlerListener {
    public final Handler handler;
    public final EventListener listener;

    public HandlerListener(Handler handler, EventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
