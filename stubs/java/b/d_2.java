// Stand-in for the Custom Tabs service interface ICustomTabsService (shrunk name): l is its binder descriptor, e0 asks the browser to warm up.
package b;

import android.os.IInterface;
import android.os.RemoteException;

public interface d_2 extends IInterface {
    String l = "android.support.customtabs.ICustomTabsService";

    boolean e0() throws RemoteException;
}
