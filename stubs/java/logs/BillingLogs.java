// Stand-in for RevenueCat's log helpers under a third renamed name: logHandler is the one sink of logging.BillingLogs; elapsedMillis is the time between two dates.
package logs;

import java.util.Date;

public final class BillingLogs {
    public static final core.LogHandler logHandler = logging.BillingLogs.handler;

    private BillingLogs() {
    }

    public static long elapsedMillis(Date start, Date end) {
        return end.getTime() - start.getTime();
    }
}
