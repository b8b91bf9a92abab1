// Stand-in for RevenueCat's CustomerInfo (renamed): the user and their active entitlements (none here: nothing is ever paid).
package core;

import java.util.Collections;
import java.util.Set;

public class CustomerRecord {
    public final String appUserId;
    public final Set<String> activeEntitlements;

    public CustomerRecord(String appUserId) {
        this.appUserId = appUserId;
        this.activeEntitlements = Collections.emptySet();
    }
}
