// Stand-in for RevenueCat's PresentedOfferingContext (shrunk name): a offering id, b placement id, c targeting context; a plain holder.
package k7;

public final class u1_2 {
    public final String a;
    public final String b;
    public final t1_2 c;

    public u1_2(String offeringIdentifier, String placementIdentifier, t1_2 targetingContext) {
        this.a = offeringIdentifier;
        this.b = placementIdentifier;
        this.c = targetingContext;
    }
}
