// Stand-in for RevenueCat's offering placements (renamed): the offering id for each placement key, and the fallback offering id.
package core;

import java.util.Map;

public class OfferingData {
    public final Map offeringIdsByKey;
    public final String fallbackOfferingId;

    public OfferingData(Map offeringIdsByKey, String fallbackOfferingId) {
        this.offeringIdsByKey = offeringIdsByKey;
        this.fallbackOfferingId = fallbackOfferingId;
    }
}
