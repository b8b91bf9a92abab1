// Stand-in for a shrunk enum-ordinal helper (androidx.fragment.app.f1_2): e(state) maps a 1-based state constant to its 0-based ordinal.
package androidx.fragment.app;

public final class f1_2 {
    private f1_2() {
    }

    public static int e(int state) {
        return state - 1;
    }
}
