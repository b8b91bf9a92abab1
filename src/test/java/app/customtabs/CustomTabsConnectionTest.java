/*
 * Exercises the connection's service callback with a Binder that implements the service interface
 * in the same process, so the interface lookup returns the object itself and involves no IPC.
 * Without an application context the callback throws IllegalStateException. Once appContext is
 * set, the assertions read 22, the service and the component name back from the session's client,
 * and the service's e0 counter shows a single call.
 */
package app.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsConnectionTest {

    /** A browser's Custom Tabs service bound in the same process. */
    static final class LocalService extends Binder implements b.d_2 {
        int warmups;

        LocalService() {
            // attachInterface registers this object under the descriptor, so queryLocalInterface
            // on this binder returns the object directly rather than a proxy.
            attachInterface(this, b.d_2.l);
        }

        @Override
        public boolean e0() {
            warmups++;
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    @Test
    public void storesTheClientOnTheSessionAndWarmsTheServiceUpOnceItHasAContext() {
        ComponentName name = new ComponentName("org.navigateur", "org.navigateur.OngletsService");
        CustomTabsSession session = new CustomTabsSession();
        CustomTabsConnection connection = new CustomTabsConnection(session);
        LocalService service = new LocalService();

        // A warmup here would leave the count at 2 instead of 1, so this attempt must fail before
        // it reaches the service.
        assertThrows(IllegalStateException.class, () -> connection.onServiceConnected(name, service));

        connection.appContext = RuntimeEnvironment.getApplication();
        connection.onServiceConnected(name, service);
        assertEquals(22, session.client.a);
        assertSame(service, session.client.b);
        assertSame(name, session.client.c);
        assertEquals(1, service.warmups);
    }
}
