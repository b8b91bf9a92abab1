// Stand-in for RevenueCat's Offering (renamed): its fields, mapped for the JS bridge; k7.t0_2, the same Offering under its shrunk name, extends it.
package app.model;

import java.util.Map;

public class OfferingData extends ModelFields {
    public OfferingData(Map fields) {
        super(fields);
    }
}
