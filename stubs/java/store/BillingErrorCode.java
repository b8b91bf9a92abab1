// Stand-in for RevenueCat's LogIntent under a third renamed name: an interface over the one enum logging.LogIntent, whose constant this is.
package store;

import java.util.List;

public interface BillingErrorCode {
    BillingErrorCode GOOGLE_ERROR = logging.LogIntent.GOOGLE_ERROR;

    int ordinal();

    List prefixParts();
}
