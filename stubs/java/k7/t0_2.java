// Stand-in for RevenueCat's Offering (shrunk name): a identifier, b server description, c metadata, d the packages (k7.c1_2), e and f the paywall data; a plain holder.
package k7;

import java.util.ArrayList;
import java.util.Map;

public class t0_2 {
    public final String a;
    public final String b;
    public final Map c;
    public final ArrayList d;
    public final Object e;
    public final Object f;

    public t0_2(String identifier, String serverDescription, Map metadata, ArrayList packages, Object paywall, Object paywallComponents) {
        this.a = identifier;
        this.b = serverDescription;
        this.c = metadata;
        this.d = packages;
        this.e = paywall;
        this.f = paywallComponents;
    }
}
