// Stand-in for Media3 session's ControllerPlayerTask (renamed): one call made on a controller's callback with a sequence number.
package app.cast2;

import android.os.RemoteException;

public interface ControllerTask {
    void dispatch(ControllerCallback controller, int seq) throws RemoteException;
}
