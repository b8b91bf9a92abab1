// Stand-in for a Play services Preconditions helper (shrunk name): e is checkNotNull.
package h5;

public final class r_2 {
    private r_2() {
    }

    public static Object e(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
