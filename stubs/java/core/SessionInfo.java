// Stand-in for RevenueCat's Offerings (renamed): the offerings by id, their placements and the targeting context.
package core;

import java.util.Map;

public class SessionInfo {
    public final Map offerings;
    public final OfferingData offeringData;
    public final k7.w0_2 presentationContext;

    public SessionInfo(Map offerings, OfferingData offeringData, k7.w0_2 presentationContext) {
        this.offerings = offerings;
        this.offeringData = offeringData;
        this.presentationContext = presentationContext;
    }

    public k7.t0_2 offeringById(String id) {
        return (k7.t0_2) offerings.get(id);
    }
}
