// Stand-in for Kotlin's NoWhenBranchMatchedException (shrunk name): thrown by an exhaustive switch that matched nothing.
package androidx.fragment.app;

public final class v_2 extends RuntimeException {
    public v_2() {
    }
}
