// Stand-in for RevenueCat's LogIntent under a fourth renamed name: an interface over the one enum logging.LogIntent (its message prefix parts).
package billing;

import java.util.List;

public interface BillingErrorCode {
    List prefixParts();
}
