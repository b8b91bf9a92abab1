// Stand-in for AndroidX media-compat's IMediaSession proxy (renamed): wraps the remote binder.
package media;

import android.os.IBinder;

public class SessionBinderProxy implements SessionBinder {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
