// Stand-in for a shrunk multi-kind runnable (renamed): kind 16 records the token being recreated, kind 17 unregisters the lifecycle check.
package tasks;

import android.app.Application;

import recreation.ActivityCallbacks;

public class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 16) {
            ((ActivityCallbacks) first).currentToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((ActivityCallbacks) second);
        }
    }
}
