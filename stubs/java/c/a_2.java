// Stand-in for IResultReceiver.Stub.Proxy (shrunk name): a the remote binder.
package c;

import android.os.IBinder;

public final class a_2 implements b_2 {
    public IBinder a;

    @Override
    public IBinder asBinder() {
        return a;
    }
}
