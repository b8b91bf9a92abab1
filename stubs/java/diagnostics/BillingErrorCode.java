// Stand-in for RevenueCat's LogIntent under a fifth renamed name: an interface over the one enum logging.LogIntent (its message prefix parts).
package diagnostics;

import java.util.List;

public interface BillingErrorCode {
    List getContextItems();
}
