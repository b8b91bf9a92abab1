// Stand-in for media-compat's MediaSessionCompat.ResultReceiverWrapper (shrunk name): a the wrapped ResultReceiver.
package h3;

import android.os.ResultReceiver;

public final class t_2 {
    public ResultReceiver a;
}
