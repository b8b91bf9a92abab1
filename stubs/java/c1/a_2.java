// Stand-in for Media3's Log (shrunk name): b the lock its callers log under (private in Media3).
package c1;

public final class a_2 {
    public static final Object b = new Object();

    private a_2() {
    }
}
