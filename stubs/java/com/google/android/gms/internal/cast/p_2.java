// Stand-in for Play services' binder stub base (shrunk name): a real Binder whose onTransact checks the interface token and hands the call to E0; G0 checks a parcel was read to its end.
package com.google.android.gms.internal.cast;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class p_2 extends Binder implements IInterface {
    public p_2(String descriptor, int unused) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0xFFFFFF) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return E0(code, data, reply);
    }

    public abstract boolean E0(int code, Parcel data, Parcel reply) throws RemoteException;

    public static void G0(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
