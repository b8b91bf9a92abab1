// Stand-in for Play services' GmsClient (shrunk name): keeps what a service client is built with and declares the overrides it answers (min APK e, binder wrapper n, features o, extras q, descriptor s, start action t, dynamic lookup u); it binds nothing, as no Play services are present.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import platform.KeyParams;
import purchases.ServiceFeature;
import support.ConnectionListener;

public abstract class a_2 {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final KeyParams settings;
    public final ConnectionListener connectedListener;
    public final ConnectionListener failedListener;

    public a_2(Context context, Looper looper, int serviceId, KeyParams settings, ConnectionListener connectedListener, ConnectionListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectedListener = connectedListener;
        this.failedListener = failedListener;
    }

    public abstract int e();

    public abstract IInterface n(IBinder binder);

    public abstract ServiceFeature[] o();

    public abstract Bundle q();

    public abstract String s();

    public abstract String t();

    public abstract boolean u();
}
