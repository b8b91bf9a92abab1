// Stand-in for RevenueCat's PresentedOfferingContext.TargetingContext (shrunk name): a revision, b rule id; a plain holder.
package k7;

public final class t1_2 {
    public final int a;
    public final String b;

    public t1_2(int revision, String ruleId) {
        this.a = revision;
        this.b = ruleId;
    }
}
