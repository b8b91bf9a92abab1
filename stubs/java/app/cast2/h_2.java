// Stand-in for Media3 session's IMediaController (shrunk name): the controller's binder side the session calls; i tells it it is connected (with the connection state bundle), e0 that it is not.
package app.cast2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface h_2 extends IInterface {
    void i(int seq, Bundle connectionResult) throws RemoteException;

    void e0() throws RemoteException;
}
