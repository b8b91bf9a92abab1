// Stand-in for RevenueCat's backend response headers: the X-RevenueCat-Request-Time the answer carried (or null).
package purchases;

import java.util.Date;

public final class ResponseHeaders {
    public final Date requestTime;

    public ResponseHeaders(Date requestTime) {
        this.requestTime = requestTime;
    }
}
