// Stand-in for Guava's Futures (renamed): completed is immediateFuture.
package futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static ListenableFuture completed(Object value) {
        return Futures.immediateFuture(value);
    }
}
