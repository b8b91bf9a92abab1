// Stand-in for RevenueCat's log helpers under a fourth renamed name: elapsedMillis hands on to logs.BillingLogs.
package purchasing;

import java.util.Date;

public final class BillingLogs {
    private BillingLogs() {
    }

    public static long elapsedMillis(Date start, Date end) {
        return logs.BillingLogs.elapsedMillis(start, end);
    }
}
