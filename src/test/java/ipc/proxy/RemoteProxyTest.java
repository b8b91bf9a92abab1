/*
 * Checks RemoteProxy.transact against an in-process Binder. A normal call must return the reply
 * already past its no-exception header. A reply holding a written exception must come back as that
 * exception, thrown from transact.
 */
package ipc.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteProxyTest {

    @Test
    public void transactHandsBackTheReplyAndRethrowsTheRemoteException() throws Exception {
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Code 2 writes the exception into the reply instead of a result, so the proxy has
                // to rethrow it.
                if (code == 2) {
                    reply.writeException(new IllegalStateException("refusé"));
                } else {
                    reply.writeNoException();
                    reply.writeString(data.readString() + " reçu");
                }
                return true;
            }
        };
        RemoteProxy proxy = new RemoteProxy(remote);
        Parcel payload = Parcel.obtain();
        payload.writeString("bonjour");
        Parcel reply = proxy.transact(payload, 1);
        // Reading the string straight away only works if transact has already consumed the
        // writeNoException header.
        assertEquals("bonjour reçu", reply.readString());
        reply.recycle();

        IllegalStateException thrown = assertThrows(IllegalStateException.class, () -> proxy.transact(Parcel.obtain(), 2));
        assertEquals("refusé", thrown.getMessage());
    }
}
