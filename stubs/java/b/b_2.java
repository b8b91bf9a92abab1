// Stand-in for ICustomTabsService.Stub.Proxy (shrunk name): over a remote binder a; e0 sends the warmup call (flags 0) and reads the answer.
package b;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class b_2 implements d_2 {
    public IBinder a;

    public b_2() {
    }

    @Override
    public IBinder asBinder() {
        return a;
    }

    @Override
    public boolean e0() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(l);
            data.writeLong(0);
            a.transact(c_2.a, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
