// Stand-in for Play services' binder proxy base (shrunk name): holds the remote binder, its interface descriptor and code offset.
package com.google.android.gms.internal.cast;

import android.os.IBinder;
import android.os.IInterface;

public class a_2 implements IInterface {
    public final IBinder a;
    public final String b;
    public final int c;

    public a_2(IBinder binder, String descriptor, int codeOffset) {
        this.a = binder;
        this.b = descriptor;
        this.c = codeOffset;
    }

    @Override
    public IBinder asBinder() {
        return this.a;
    }
}
