// Stand-in for RevenueCat's prefetch topic (shrunk name): a() is its name.
package e8;

public final class t0_2 {
    public final String name;

    public t0_2(String name) {
        this.name = name;
    }

    public String a() {
        return this.name;
    }
}
