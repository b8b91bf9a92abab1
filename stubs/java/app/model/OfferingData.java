// Stand-in for RevenueCat's Offering (renamed): its fields, mapped for the JS bridge.
package app.model;

import java.util.Map;

public final class OfferingData extends ModelFields {
    public OfferingData(Map fields) {
        super(fields);
    }
}
