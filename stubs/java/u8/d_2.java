// Stand-in for RevenueCat's ISO-8601 date helpers (shrunk name): a is the lazy UTC formatter, a(date) formats with it.
package u8;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class d_2 {
    public static final kotlin.Lazy a = kotlin.LazyKt.lazy(() -> {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    });

    private d_2() {
    }

    public static String a(Date date) {
        SimpleDateFormat format = (SimpleDateFormat) a.getValue();
        synchronized (format) {
            return format.format(date);
        }
    }
}
