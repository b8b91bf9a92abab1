// Stand-in for AndroidX media-compat's IMediaSession (renamed): the session interface.
package media;

import android.os.IInterface;

public interface SessionBinder extends IInterface {
}
