// Stand-in for RevenueCat's committed blob entry (shrunk name): a the blob to load (or null), b whether it is still awaited.
package e8;

public final class c_2 {
    public final Object a;
    public final boolean b;

    public c_2(Object a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
