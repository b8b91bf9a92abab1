/*
 * Wraps an IBinder so a caller can send a parcel under a transaction code and get the reply parcel
 * back, with any exception the remote side wrote into the reply rethrown here.
 */
package ipc.proxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements IInterface, RemoteService {

    public final IBinder remote;

    public RemoteProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    // Sends the payload to the remote binder; the payload is always recycled, the reply is left to the caller.
    public final Parcel transact(Parcel payload, int txn) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a two-way call that blocks until the reply is filled.
            this.remote.transact(txn, payload, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // The caller never receives the reply on this path, so it is recycled before
            // rethrowing.
            reply.recycle();
            throw e;
        } finally {
            payload.recycle();
        }
    }
}
