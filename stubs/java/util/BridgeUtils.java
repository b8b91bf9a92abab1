// Stand-in for RevenueCat hybrid's helpers (renamed): the scope results are mapped in, and ISO-8601 dates.
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class BridgeUtils {
    public static final kotlinx.coroutines.CoroutineScope scope = ma.a0_2.a(kotlinx.coroutines.Dispatchers.getDefault());

    private BridgeUtils() {
    }

    public static String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
