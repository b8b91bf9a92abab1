// Stand-in for RevenueCat's targeting data (shrunk name): a revision, b rule id, copied into a k7.t1_2; a plain holder.
package k7;

public final class w0_2 {
    public final int a;
    public final String b;

    public w0_2(int revision, String ruleId) {
        this.a = revision;
        this.b = ruleId;
    }
}
