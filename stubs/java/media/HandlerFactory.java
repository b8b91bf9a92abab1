// Stand-in for Media3's Clock as a handler maker (renamed): a Handler on a looper.
package media;

import android.os.Handler;
import android.os.Looper;

public interface HandlerFactory {
    Handler createHandler(Looper looper, Handler.Callback callback);
}
