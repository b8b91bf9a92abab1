// Stand-in for RevenueCat's Offering (shrunk name): a identifier, b server description, c metadata, d the packages (k7.c1_2), e and f the paywall data; an app.model.OfferingData, so the offering PurchaseHandler hands to CoroutineTask is one.
package k7;

import java.util.ArrayList;
import java.util.Map;

public class t0_2 extends app.model.OfferingData {
    public final String a;
    public final String b;
    public final Map c;
    public final ArrayList d;
    public final Object e;
    public final Object f;

    public t0_2(String identifier, String serverDescription, Map metadata, ArrayList packages, Object paywall, Object paywallComponents) {
        super(fields(identifier, serverDescription, metadata, packages));
        this.a = identifier;
        this.b = serverDescription;
        this.c = metadata;
        this.d = packages;
        this.e = paywall;
        this.f = paywallComponents;
    }

    /** The fields app.model.OfferingData maps for the JS bridge. */
    private static Map fields(String identifier, String serverDescription, Map metadata, ArrayList packages) {
        java.util.LinkedHashMap fields = new java.util.LinkedHashMap();
        fields.put("identifier", identifier);
        fields.put("serverDescription", serverDescription);
        fields.put("metadata", metadata);
        fields.put("availablePackages", packages);
        return fields;
    }
}
