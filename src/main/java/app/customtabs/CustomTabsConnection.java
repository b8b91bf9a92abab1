/*
 * Receives the system callback when a Custom Tabs service binds, wraps the binder and stores it on
 * the shared session as its client. An application context must be set on the connection first.
 * When the binder offers no local interface of type b.d_2, a b.b_2 proxy is built around the raw
 * binder. After storing the client, the connection calls e0 on the service. Disconnection takes no
 * action.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import h1.x;

public final class CustomTabsConnection implements ServiceConnection {
    public Context appContext;
    public final CustomTabsSession session;

    public CustomTabsConnection(CustomTabsSession session) {
        this.session = session;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // appContext must be assigned before the service binds; otherwise control falls through to
        // the IllegalStateException below.
        if (this.appContext != null) {
            b.d_2 customTabsService;
            int i = b.c_2.a;
            if (service == null) {
                customTabsService = null;
            } else {
                IInterface localInterface = service.queryLocalInterface(b.d_2.l);
                if (localInterface == null || !(localInterface instanceof b.d_2)) {
                    b.b_2 proxy = new b.b_2();
                    proxy.a = service;
                    customTabsService = proxy;
                } else {
                    customTabsService = (b.d_2) localInterface;
                }
            }
            CustomTabsSession session = this.session;
            // Replaces any earlier client on the shared session, so a later connection overwrites
            // what an earlier one stored.
            session.client = new x(22, customTabsService, name);
            try {
                customTabsService.e0();
                return;
            } catch (RemoteException ignored) {
                return;
            }
        }
        throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
    }
}
